// Stand-in for Minecraft's Level: the blocks and block entities of one dimension.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public abstract class Level {
	/**
	 * A plain mutable field, where Minecraft's is final.
	 */
	public boolean isClientSide;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public abstract net.minecraft.server.MinecraftServer getServer();
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public void removeBlockEntity(BlockPos pos) { var entity = blockEntities.remove(pos); if (entity != null) entity.setRemoved(); }
}
