// Stand-in for Sable's sublevel: a plot in the plot grid, shown in the world through its logical pose, which turns about the plot's origin.
package dev.ryanhcode.sable.sublevel;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import net.minecraft.core.BlockPos;
public class SubLevel {
	private final java.util.UUID id = java.util.UUID.randomUUID();
	private final BlockPos plotOrigin;
	private Pose3dc pose;
	private boolean removed;
	public SubLevel(int plot) { plotOrigin = new BlockPos((dev.ryanhcode.sable.Sable.PLOT_GRID_CHUNK + plot * dev.ryanhcode.sable.Sable.PLOT_CHUNKS) * 16, 0, 0); }
	public java.util.UUID getUniqueId() { return id; }
	public boolean isRemoved() { return removed; }
	public void markRemoved() { removed = true; }
	public Pose3dc logicalPose() { return pose; }
	public BlockPos plotOrigin() { return plotOrigin; }
	public void move(org.joml.Vector3dc position, org.joml.Quaterniondc orientation) { pose = new Pose3dc(position, orientation, new org.joml.Vector3d(plotOrigin.getX(), 0, 0)); }
}
