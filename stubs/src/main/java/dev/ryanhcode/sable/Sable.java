// Stand-in for Sable's helper. The plot grid is every chunk from x = PLOT_GRID_CHUNK on; each sublevel owns a plot there.
package dev.ryanhcode.sable;
import dev.ryanhcode.sable.sublevel.SubLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public final class Sable {
	public static final int PLOT_GRID_CHUNK = 1 << 20, PLOT_CHUNKS = 64;
	public static final Helper HELPER = new Helper();
	public static final class Helper {
		/** The live sublevel whose plot holds the position, or null. */
		public SubLevel getContaining(Level level, BlockPos pos) {
			for (var subLevel : dev.ryanhcode.sable.api.sublevel.SubLevelContainer.getContainer(level).getAllSubLevels()) {
				var chunkX = (pos.getX() - subLevel.plotOrigin().getX()) >> 4;
				if (!subLevel.isRemoved() && chunkX >= 0 && chunkX < PLOT_CHUNKS && pos.getZ() >> 4 >= 0 && pos.getZ() >> 4 < PLOT_CHUNKS) return subLevel;
			}
			return null;
		}
		public boolean isInPlotGrid(Level level, int chunkX, int chunkZ) { return chunkX >= PLOT_GRID_CHUNK; }
	}
}
