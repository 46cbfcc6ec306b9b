/*
 * Saved data that holds every beacon record keyed by id in insertion order. BeaconService edits
 * the map directly and marks it dirty. Loading rebuilds records from the Beacons list and skips
 * entries that BeaconRecord.load rejects, logging their index, so one bad entry does not drop the
 * rest.
 */
package com.melbezo.beacons;

import com.mojang.logging.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;

public final class BeaconData extends SavedData {
    public static final Factory<BeaconData> FACTORY = new Factory<>(BeaconData::new, BeaconData::load, null);
    /**
     * Package-private so the service can change records in place; LinkedHashMap keeps save order
     * and marker send order stable.
     */
    final Map<UUID, BeaconRecord> records = new LinkedHashMap<>();

    public static BeaconData load(CompoundTag tag, HolderLookup.Provider registries) {
        var data = new BeaconData();
        var beacons = tag.getList("Beacons", Tag.TAG_COMPOUND);
        for (var index = 0; index < beacons.size(); index++) {
            try {
                var record = BeaconRecord.load(beacons.getCompound(index));
                data.records.put(record.id, record);
            } catch (IllegalArgumentException exception) {
                LogUtils.getLogger().warn("Skipped malformed beacon registry entry {}", index);
            }
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        var beacons = new ListTag();
        for (var record : records.values()) beacons.add(record.save());
        tag.putInt("Version", 1);
        tag.put("Beacons", beacons);
        return tag;
    }
}
