// Stand-in for Minecraft's BlockBehaviour; a block entity goes when its block gives way to another block.
package net.minecraft.world.level.block.state;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {}
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (this instanceof net.minecraft.world.level.block.EntityBlock && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
	}
	public static class Properties {
		public static Properties of() { return new Properties(); }
		/**
		 * These setters store nothing, where Minecraft keeps each value.
		 */
		public Properties mapColor(net.minecraft.world.level.material.MapColor color) { return this; }
		public Properties strength(float destroyTime, float explosionResistance) { return this; }
		public Properties requiresCorrectToolForDrops() { return this; }
	}
}
