// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;
import net.minecraft.world.level.block.Block;
/**
 * Holds only its block, with no properties.
 */
public record BlockState(Block getBlock) {
	public boolean is(Block block) { return getBlock == block; }
	public void onRemove(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState newState, boolean movedByPiston) { getBlock.onRemove(this, level, pos, newState, movedByPiston); }
}
