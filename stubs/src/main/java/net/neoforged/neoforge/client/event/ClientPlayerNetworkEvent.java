// Stand-in for NeoForge's ClientPlayerNetworkEvent.
package net.neoforged.neoforge.client.event;
/**
 * LoggingOut carries no player or connection, unlike NeoForge's.
 */
public abstract class ClientPlayerNetworkEvent extends net.neoforged.bus.api.Event {
	public static class LoggingOut extends ClientPlayerNetworkEvent {}
}
