/*
 * Defines the server-to-client marker protocol: a Marker snapshot, and a Delta payload that clears
 * the client's list, removes one marker by id, or inserts or replaces one. A Delta is encoded as a
 * one-byte action followed by only the fields that action needs. Decoding rejects unknown actions
 * and dimension names that do not parse. Received deltas go to the replaceable receiver on the
 * client's main thread.
 */
package com.melbezo.beacons;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class BeaconNetwork {
    /**
     * BeaconService compares these by record equality to skip resending unchanged markers; stale
     * means the position is no longer being refreshed from a live beacon.
     */
    public record Marker(UUID id, String dimension, int x, int y, int z, String label, boolean stale) {
    }

    public record Delta(int action, UUID id, Marker marker) implements CustomPacketPayload {
        public static final int CLEAR = 0, REMOVE = 1, UPSERT = 2;
        public static final Type<Delta> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("steamsteel_beacons", "marker_delta"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Delta> CODEC = StreamCodec.of(Delta::write, Delta::read);

        public static Delta clear() { return new Delta(CLEAR, null, null); }
        public static Delta remove(UUID id) { return new Delta(REMOVE, id, null); }
        public static Delta upsert(Marker marker) { return new Delta(UPSERT, marker.id, marker); }

        private static void write(RegistryFriendlyByteBuf buffer, Delta delta) {
            buffer.writeByte(delta.action);
            // CLEAR is just the action byte and REMOVE adds the id, so those frames are 1 and 17
            // bytes; UPSERT continues with the marker fields.
            if (delta.action == CLEAR) return;
            buffer.writeUUID(delta.id);
            if (delta.action == REMOVE) return;
            var marker = delta.marker;
            buffer.writeUtf(marker.dimension, 256);
            buffer.writeInt(marker.x);
            buffer.writeInt(marker.y);
            buffer.writeInt(marker.z);
            // The 48-character bound matches BeaconRecord.cleanLabel, and read uses the same
            // bound.
            buffer.writeUtf(marker.label, 48);
            buffer.writeBoolean(marker.stale);
        }

        private static Delta read(RegistryFriendlyByteBuf buffer) {
            var action = buffer.readUnsignedByte();
            if (action == CLEAR) return clear();
            if (action != REMOVE && action != UPSERT) throw new IllegalArgumentException("Unknown beacon packet action");
            var id = buffer.readUUID();
            if (action == REMOVE) return remove(id);
            var dimension = buffer.readUtf(256);
            // Checked here so a receiver never gets a dimension that cannot be parsed as a
            // resource location.
            if (ResourceLocation.tryParse(dimension) == null) throw new IllegalArgumentException("Invalid beacon packet dimension");
            // Java evaluates arguments left to right, so the reads follow the write order: x, y,
            // z, label, stale.
            return upsert(new Marker(id, dimension, buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readUtf(48), buffer.readBoolean()));
        }

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * By default deltas are dropped until a consumer assigns its own handler.
     */
    public static Consumer<Delta> receiver = delta -> {};

    public static void register(RegisterPayloadHandlersEvent event) {
        // Protocol version "1"; playToClient registers the payload for the server-to-client
        // direction only.
        event.registrar("1").playToClient(Delta.TYPE, Delta.CODEC, BeaconNetwork::handle);
    }

    private static void handle(Delta delta, IPayloadContext context) {
        // enqueueWork runs the receiver on the main thread instead of the network thread.
        context.enqueueWork(() -> receiver.accept(delta));
    }

    private BeaconNetwork() {
    }
}
