// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;
public final class BlockEntityType<T extends BlockEntity> {
	public interface BlockEntitySupplier<T> { T create(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state); }
	public static final class Builder<T extends BlockEntity> {
		/**
		 * Drops the factory and blocks, which Minecraft's builder keeps.
		 */
		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, net.minecraft.world.level.block.Block... blocks) { return new Builder<>(); }
		public BlockEntityType<T> build(Object dataFixerType) { return new BlockEntityType<>(); }
	}
}
