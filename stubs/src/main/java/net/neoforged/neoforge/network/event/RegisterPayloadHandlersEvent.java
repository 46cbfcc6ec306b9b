// Stand-in for NeoForge's RegisterPayloadHandlersEvent: TO_CLIENT keeps the payloads that play to the client, by type id.
package net.neoforged.neoforge.network.event;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;
public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
	public static final java.util.Map<net.minecraft.resources.ResourceLocation, ClientPayload<?>> TO_CLIENT = new java.util.HashMap<>();
	public record ClientPayload<T>(String version, StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {}
	public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(version); }
	/**
	 * Only playToClient exists; NeoForge's registrar also has playToServer and playBidirectional.
	 */
	public record PayloadRegistrar(String version) {
		public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) { TO_CLIENT.put(type.id(), new ClientPayload<>(version, codec, handler)); }
	}
}
