// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour {
	/**
	 * Minecraft keeps AIR in Blocks, not on Block.
	 */
	public static final Block AIR = new Block(Properties.of());
	private final BlockState defaultState = new BlockState(this);
	public Block(Properties properties) { super(properties); }
	public BlockState defaultBlockState() { return defaultState; }
	public void setPlacedBy(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, net.minecraft.world.entity.LivingEntity placer, net.minecraft.world.item.ItemStack stack) {}
}
