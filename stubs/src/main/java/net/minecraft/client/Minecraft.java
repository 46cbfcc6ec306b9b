// Stand-in for Minecraft's client, with the host's part: connect to a server as a player, tick, disconnect.
package net.minecraft.client;
import java.util.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import xaero.common.XaeroMinimapSession;
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private ClientPacketListener connection;
	private MinecraftServer server;
	public static Minecraft getInstance() { return INSTANCE; }
	public ClientPacketListener getConnection() { return connection; }
	public void execute(Runnable task) { tasks.add(task); }
	/** Connects as the given player; each new server gets a new minimap session. */
	public net.minecraft.server.level.ServerPlayer connect(MinecraftServer server, UUID playerId) {
		if (server != this.server) XaeroMinimapSession.current = new XaeroMinimapSession(server.getAllLevels().stream().map(level -> level.dimension().location()).toList());
		this.server = server;
		connection = new ClientPacketListener(server, playerId);
		return server.join(playerId);
	}
	/** Disconnects; packet work still queued for the connection is dropped with it. */
	public void disconnect() {
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		connection = null;
		tasks.clear();
	}
	public void tick() {
		for (var count = tasks.size(); count > 0; count--) tasks.poll().run();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
}
