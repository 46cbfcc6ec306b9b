/*
 * Mutable server state of one beacon: a fixed id and owner, a cleaned label, its dimension and
 * anchor block, the sublevel it was last found in, and its last world position with a stale flag.
 * The update methods report whether anything a client sees has changed, and BeaconService uses
 * that to decide when to mark data dirty. Records round-trip through NBT, but stale is not saved,
 * and every loaded record starts stale.
 */
package com.melbezo.beacons;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class BeaconRecord {
    final UUID id;
    final UUID owner;
    String label;
    String dimension;
    BlockPos anchor;
    UUID sublevel;
    int x;
    int y;
    int z;
    boolean hasPosition;
    boolean stale = true;

    public BeaconRecord(UUID id, UUID owner, String label, String dimension, BlockPos anchor) {
        this.id = id;
        this.owner = owner;
        this.label = cleanLabel(label);
        this.dimension = dimension;
        this.anchor = anchor.immutable();
    }

    public static String cleanLabel(String value) {
        if (value == null) return "";
        // Removes control characters and section signs, trims, and then caps at 48 characters; for
        // example, " §aBase\n " becomes "aBase".
        var cleaned = value.replaceAll("[\\p{Cntrl}\u00a7]", "").strip();
        return cleaned.substring(0, Math.min(48, cleaned.length()));
    }

    public boolean updatePosition(BlockPos pos, boolean stale) {
        // A change is reported for the first position, any coordinate move, or a stale flip; the
        // same position going from live to stale still returns true.
        var changed = !hasPosition || x != pos.getX() || y != pos.getY() || z != pos.getZ() || this.stale != stale;
        x = pos.getX();
        y = pos.getY();
        z = pos.getZ();
        hasPosition = true;
        this.stale = stale;
        return changed;
    }

    public boolean unavailable() {
        // Returns true only on the change from live to stale, so repeated calls do not dirty the
        // data again.
        var changed = !stale;
        stale = true;
        return changed;
    }

    public BeaconNetwork.Marker marker() {
        // Null until a position has been recorded, so beacons with no position are left out of
        // visibleTo.
        return hasPosition ? new BeaconNetwork.Marker(id, dimension, x, y, z, label, stale) : null;
    }

    public CompoundTag save() {
        var tag = new CompoundTag();
        tag.putUUID("Id", id);
        tag.putUUID("Owner", owner);
        tag.putString("Label", label);
        tag.putString("Dimension", dimension);
        // Packed into one long with asLong and unpacked with BlockPos.of in load.
        tag.putLong("Anchor", anchor.asLong());
        if (sublevel != null) tag.putUUID("Sublevel", sublevel);
        tag.putBoolean("HasPosition", hasPosition);
        tag.putInt("X", x);
        tag.putInt("Y", y);
        tag.putInt("Z", z);
        return tag;
    }

    public static BeaconRecord load(CompoundTag tag) {
        // These exceptions are caught by BeaconData.load, which skips the entry.
        if (!tag.hasUUID("Id") || !tag.hasUUID("Owner")) {
            throw new IllegalArgumentException("Missing beacon identity");
        }
        var dimension = tag.getString("Dimension");
        if (ResourceLocation.tryParse(dimension) == null) {
            throw new IllegalArgumentException("Invalid beacon dimension");
        }
        var record = new BeaconRecord(tag.getUUID("Id"), tag.getUUID("Owner"), tag.getString("Label"),
            dimension, BlockPos.of(tag.getLong("Anchor")));
        record.sublevel = tag.hasUUID("Sublevel") ? tag.getUUID("Sublevel") : null;
        record.hasPosition = tag.getBoolean("HasPosition");
        record.x = tag.getInt("X");
        record.y = tag.getInt("Y");
        record.z = tag.getInt("Z");
        record.stale = true;
        return record;
    }
}
