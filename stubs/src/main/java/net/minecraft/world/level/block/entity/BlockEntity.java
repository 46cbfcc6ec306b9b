// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
public class BlockEntity {
	protected Level level;
	private final BlockPos pos;
	private boolean removed;
	/**
	 * Type and state are dropped, where Minecraft keeps them.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { this.pos = pos; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public BlockPos getBlockPos() { return pos; }
	/**
	 * Does nothing, where Minecraft marks the chunk as needing a save.
	 */
	public void setChanged() {}
	public void onLoad() {}
	public void setRemoved() { removed = true; }
	public boolean isRemoved() { return removed; }
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
	public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { var tag = new CompoundTag(); saveAdditional(tag, registries); return tag; }
	public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
}
