// Stand-in for NeoForge's ServerStoppedEvent.
package net.neoforged.neoforge.event.server;
public class ServerStoppedEvent extends ServerLifecycleEvent {
	public ServerStoppedEvent(net.minecraft.server.MinecraftServer server) { super(server); }
}
