// Stand-in for Sable's pose: a point is turned by the orientation about the rotation point, then moved to the position (JOML).
package dev.ryanhcode.sable.companion.math;
import net.minecraft.world.phys.Vec3;
import org.joml.*;
public record Pose3dc(Vector3dc position, Quaterniondc orientation, Vector3dc rotationPoint) {
	public Vec3 transformPosition(Vec3 point) {
		var world = orientation.transform(new Vector3d(point.x, point.y, point.z).sub(rotationPoint)).add(position);
		return new Vec3(world.x, world.y, world.z);
	}
}
