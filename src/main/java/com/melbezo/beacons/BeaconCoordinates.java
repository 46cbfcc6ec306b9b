/*
 * Carries a block anchor through a sublevel pose into a world block position, or returns null when
 * the result is not finite or is beyond the horizontal and vertical limits.
 */
package com.melbezo.beacons;

import dev.ryanhcode.sable.companion.math.Pose3dc;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public final class BeaconCoordinates {
    public static BlockPos project(Pose3dc pose, BlockPos anchor) {
        // Transforming the block centre and then flooring gives back the anchor block itself under
        // an identity pose.
        var world = pose.transformPosition(Vec3.atCenterOf(anchor));
        if (!Double.isFinite(world.x) || !Double.isFinite(world.y) || !Double.isFinite(world.z)
            || Math.abs(world.x) >= 30_000_000
            || Math.abs(world.z) >= 30_000_000
            || Math.abs(world.y) >= 1_000_000) {
            return null;
        }
        return BlockPos.containing(world);
    }

    private BeaconCoordinates() {
    }
}
