/*
 * Connects beacons to the Sable sublevel library. It registers at most one removal observer per
 * level's sublevel container, forwarding removals to BeaconService, and samples a beacon's world
 * position. A beacon inside a live sublevel is projected through that sublevel's pose and records
 * the sublevel's id. A beacon in the plot grid without a live sublevel has no known position. Any
 * other beacon sits at its own anchor.
 */
package com.melbezo.beacons;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.api.sublevel.SubLevelObserver;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.storage.SubLevelRemovalReason;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public final class SableBridge {
    /**
     * An identity set, so a container gets at most one observer however often attach is called.
     */
    private final Set<SubLevelContainer> observed = Collections.newSetFromMap(new IdentityHashMap<>());

    public void attach(ServerLevel level, BeaconService service) {
        ServerSubLevelContainer container = SubLevelContainer.getContainer(level);
        if (container != null && observed.add(container)) {
            container.addObserver(new SubLevelObserver() {
                @Override
                public void onSubLevelRemoved(SubLevel subLevel, SubLevelRemovalReason reason) {
                    service.sublevelRemoved(level, subLevel);
                }
            });
        }
    }

    public BlockPos sample(ServerLevel level, BeaconRecord record) {
        var sublevel = Sable.HELPER.getContaining(level, record.anchor);
        if (sublevel != null && !sublevel.isRemoved()) {
            // The sublevel id is kept so that a later removal of this sublevel can find the
            // record.
            record.sublevel = sublevel.getUniqueId();
            return BeaconCoordinates.project(sublevel.logicalPose(), record.anchor);
        }
        // Inside the plot grid without a live sublevel the world position is unknown.
        if (Sable.HELPER.isInPlotGrid(level, record.anchor.getX() >> 4, record.anchor.getZ() >> 4)) return null;
        // Outside any sublevel, the anchor is the world position, and the earlier sublevel link is
        // cleared.
        record.sublevel = null;
        return record.anchor;
    }
}
