/*
 * One service per running server keeps the beacon registry, stored in overworld saved data,
 * consistent with loaded block entities, and pushes each online owner a view of their own markers.
 * Block entities register and unload themselves. A sublevel removal moves affected records to the
 * removed sublevel's last pose. tick runs delayed deletions and then resamples online owners'
 * beacons at the configured interval. publishOwner diffs current markers against what was last
 * sent, and every outbound packet goes through it. Once stopping begins nothing more is sent, and
 * stopped drops the service.
 */
package com.melbezo.beacons;

import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public final class BeaconService {
    /**
     * The dimension and anchor where the beacon stood when removal was scheduled, and the tick
     * from which its deletion may be checked.
     */
    private record PendingRemoval(String dimension, BlockPos anchor, long tick) {
    }

    /**
     * Weak keys let an unreferenced server object be collected; stopped also removes the entry
     * explicitly.
     */
    private static final Map<MinecraftServer, BeaconService> SERVICES = new WeakHashMap<>();
    private final MinecraftServer server;
    private final SableBridge sable = new SableBridge();
    /**
     * The live block entity for each beacon id; it is cleared on unload and on deletion.
     */
    private final Map<UUID, BeaconBlockEntity> loaded = new HashMap<>();
    private final Map<UUID, PendingRemoval> removals = new HashMap<>();
    /**
     * Per player, the markers last sent, which serve as the baseline for the next diff.
     */
    private final Map<UUID, Map<UUID, BeaconNetwork.Marker>> sent = new HashMap<>();
    private boolean stopping;

    private BeaconService(MinecraftServer server) {
        this.server = server;
    }

    public static BeaconService of(MinecraftServer server) {
        return SERVICES.computeIfAbsent(server, BeaconService::new);
    }

    public static void stopped(MinecraftServer server) {
        SERVICES.remove(server);
    }

    private BeaconData data() {
        // Always kept on the overworld, so records from every dimension share one saved file.
        return server.overworld().getDataStorage().computeIfAbsent(BeaconData.FACTORY, "steamsteel_beacons");
    }

    public void attach(ServerLevel level) {
        sable.attach(level, this);
    }

    public void register(BeaconBlockEntity beacon) {
        if (!(beacon.getLevel() instanceof ServerLevel level) || beacon.id() == null || beacon.owner() == null) return;
        attach(level);
        var data = data();
        var record = data.records.get(beacon.id());
        // A record under this id with a different owner is left untouched, so the entity cannot
        // take it over.
        if (record != null && !record.owner.equals(beacon.owner())) return;
        var dimension = level.dimension().location().toString();
        if (record == null) {
            record = new BeaconRecord(beacon.id(), beacon.owner(), beacon.label(), dimension, beacon.getBlockPos());
            data.records.put(record.id, record);
        }
        record.anchor = beacon.getBlockPos().immutable();
        record.dimension = dimension;
        record.label = beacon.label();
        loaded.put(record.id, beacon);
        // Registering cancels any pending deletion, so a beacon registered again within the delay
        // keeps its record.
        removals.remove(record.id);
        sample(record, beacon);
        data.setDirty();
        publishOwner(record.owner, false);
    }

    private boolean sample(BeaconRecord record, BeaconBlockEntity beacon) {
        if (!(beacon.getLevel() instanceof ServerLevel level)) return record.unavailable();
        var position = sable.sample(level, record);
        return position == null ? record.unavailable() : record.updatePosition(position, false);
    }

    public void unload(BeaconBlockEntity beacon) {
        // Only the instance registered under this id may unload it; a different entity carrying
        // the same id is ignored.
        if (loaded.get(beacon.id()) != beacon) return;
        var record = data().records.get(beacon.id());
        if (record != null) {
            // A final sample stores the latest position, and unavailable then marks it stale, so
            // the client keeps the last location flagged as not live.
            sample(record, beacon);
            record.unavailable();
            data().setDirty();
        }
        loaded.remove(beacon.id());
        if (record != null) publishOwner(record.owner, false);
    }

    public void scheduleRemoval(BeaconBlockEntity beacon) {
        if (beacon.id() != null && beacon.getLevel() instanceof ServerLevel level) {
            removals.put(beacon.id(), new PendingRemoval(level.dimension().location().toString(),
                beacon.getBlockPos().immutable(), server.getTickCount() + 2L));
        }
    }

    public void sublevelRemoved(ServerLevel level, SubLevel removed) {
        var changed = false;
        for (var record : data().records.values()) {
            // Only records last found in this exact sublevel, in this dimension, are affected.
            if (!level.dimension().location().toString().equals(record.dimension)
                || !removed.getUniqueId().equals(record.sublevel)) continue;
            var position = BeaconCoordinates.project(removed.logicalPose(), record.anchor);
            // The sublevel's last pose gives a final position marked stale; if it cannot be
            // projected, the record simply goes stale.
            if (position != null) changed |= record.updatePosition(position, true);
            else changed |= record.unavailable();
            publishOwner(record.owner, false);
        }
        if (changed) data().setDirty();
    }

    public void tick() {
        if (!removals.isEmpty()) {
            // Iterates over a copy because entries are removed inside the loop.
            for (var id : new ArrayList<>(removals.keySet())) {
                var pending = removals.get(id);
                if (server.getTickCount() < pending.tick) continue;
                removals.remove(id);
                var record = data().records.get(id);
                var beacon = loaded.get(id);
                if (record != null && mayDelete(record, pending.dimension, pending.anchor,
                    beacon != null && !beacon.isRemoved())) {
                    data().records.remove(id);
                    loaded.remove(id);
                    data().setDirty();
                    publishOwner(record.owner, false);
                }
            }
        }
        // Deletions are checked every tick, but sampling happens only on interval ticks.
        if (!BeaconConfig.isSampleTick(server.getTickCount(), BeaconConfig.UPDATE_INTERVAL_TICKS.get())) return;
        var data = data();
        var changed = false;
        for (var player : server.getPlayerList().getPlayers()) {
            for (var record : data.records.values()) {
                if (!record.owner.equals(player.getUUID())) continue;
                var beacon = loaded.get(record.id);
                // A beacon without a live entity goes stale; publishOwner then sends nothing for a
                // player whose markers are unchanged.
                changed |= beacon != null && !beacon.isRemoved() ? sample(record, beacon) : record.unavailable();
            }
            publishOwner(player.getUUID(), false);
        }
        if (changed) data.setDirty();
    }

    public void login(ServerPlayer player) {
        for (var record : data().records.values()) {
            if (!record.owner.equals(player.getUUID())) continue;
            var beacon = loaded.get(record.id);
            if (beacon != null && !beacon.isRemoved() && sample(record, beacon)) data().setDirty();
        }
        // reset sends CLEAR and diffs against an empty map, so every marker is sent again.
        publishOwner(player.getUUID(), true);
    }

    public void logout(UUID playerId) {
        sent.remove(playerId);
    }

    public static boolean mayDelete(BeaconRecord record, String dimension, BlockPos anchor, boolean entityPresent) {
        // For example, a record at the scheduled anchor in the same dimension may be deleted only
        // when no entity is present; any mismatch keeps it.
        return !entityPresent && record.dimension.equals(dimension) && record.anchor.equals(anchor);
    }

    public static Map<UUID, BeaconNetwork.Marker> visibleTo(Iterable<BeaconRecord> records, UUID owner) {
        var visible = new LinkedHashMap<UUID, BeaconNetwork.Marker>();
        for (var record : records) {
            if (!record.owner.equals(owner)) continue;
            var marker = record.marker();
            if (marker != null) visible.put(marker.id(), marker);
        }
        return visible;
    }

    private void publishOwner(UUID owner, boolean reset) {
        // Once stopping, no packets go out.
        if (stopping) return;
        var player = server.getPlayerList().getPlayer(owner);
        // Offline owners are skipped; their baseline is rebuilt with a reset on login.
        if (player == null) return;
        var visible = visibleTo(data().records.values(), owner);
        var previous = sent.getOrDefault(owner, Map.of());
        if (reset) {
            PacketDistributor.sendToPlayer(player, BeaconNetwork.Delta.clear());
            previous = Map.of();
        }
        // Markers the player had that are no longer visible are removed.
        for (var id : previous.keySet()) if (!visible.containsKey(id)) {
            PacketDistributor.sendToPlayer(player, BeaconNetwork.Delta.remove(id));
        }
        for (var marker : visible.entrySet()) {
            // Markers compare by value, so only new or changed ones are sent.
            if (!marker.getValue().equals(previous.get(marker.getKey()))) {
                PacketDistributor.sendToPlayer(player, BeaconNetwork.Delta.upsert(marker.getValue()));
            }
        }
        sent.put(owner, visible);
    }

    public void stopping() {
        stopping = true;
        // A last sample records current positions before the save; setDirty makes sure the
        // registry is written even if nothing changed.
        for (var record : data().records.values()) {
            var beacon = loaded.get(record.id);
            if (beacon != null && !beacon.isRemoved()) sample(record, beacon);
            record.unavailable();
        }
        data().setDirty();
    }
}
