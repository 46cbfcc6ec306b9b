// Stand-in for Minecraft's ServerLevel, with the host's part: a player places and breaks blocks; a block entity unloads and loads.
package net.minecraft.server.level;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.storage.DimensionDataStorage;
public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	private final DimensionDataStorage storage;
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage storage) { this.server = server; this.dimension = dimension; this.storage = storage; }
	public MinecraftServer getServer() { return server; }
	public ResourceKey<Level> dimension() { return dimension; }
	public DimensionDataStorage getDataStorage() { return storage; }
	public BlockEntity place(ServerPlayer player, BlockPos pos, ItemStack stack) {
		var block = ((BlockItem) stack.getItem()).getBlock();
		load(pos, block.defaultBlockState(), null);
		block.setPlacedBy(this, pos, block.defaultBlockState(), player, stack);
		return getBlockEntity(pos);
	}
	public void destroy(BlockPos pos) { blocks.remove(pos).onRemove(this, pos, Block.AIR.defaultBlockState(), false); }
	/** Saves the block entity's tag and removes it, as a chunk unload does. */
	public CompoundTag unload(BlockPos pos) {
		var tag = getBlockEntity(pos).saveWithoutMetadata(null);
		removeBlockEntity(pos);
		return tag;
	}
	/** Sets the block and makes its block entity, loaded from the tag if there is one, as placing or a chunk load does. */
	public void load(BlockPos pos, BlockState state, CompoundTag tag) {
		blocks.put(pos, state);
		if (!(state.getBlock() instanceof EntityBlock block)) return;
		var entity = block.newBlockEntity(pos, state);
		if (tag != null) entity.loadWithComponents(tag, null);
		entity.setLevel(this);
		blockEntities.put(pos, entity);
		entity.onLoad();
	}
	public void unloadAll() { java.util.List.copyOf(blockEntities.keySet()).forEach(this::unload); }
}
