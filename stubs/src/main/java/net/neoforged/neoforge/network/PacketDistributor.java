// Stand-in for NeoForge's PacketDistributor: encodes the payload and, when the client plays as that player, decodes and handles it there.
package net.neoforged.neoforge.network;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
public final class PacketDistributor {
	@SuppressWarnings("unchecked") public static <T> void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		var registered = (RegisterPayloadHandlersEvent.ClientPayload<T>) RegisterPayloadHandlersEvent.TO_CLIENT.get(payload.type().id());
		var buffer = new RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
		registered.codec().encode(buffer, (T) payload);
		var connection = Minecraft.getInstance().getConnection();
		// Payloads for any other player are encoded then dropped; NeoForge sends them over that
		// player's connection.
		if (connection != null && connection.server() == player.server && connection.playerId().equals(player.getUUID())) registered.handler().accept(registered.codec().decode(buffer), Minecraft.getInstance()::execute);
	}
}
