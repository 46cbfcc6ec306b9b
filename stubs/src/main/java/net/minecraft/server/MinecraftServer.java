// Stand-in for Minecraft's server, with the host's part: start on a save folder, tick, let players join and leave, stop.
package net.minecraft.server;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.saveddata.storage.DimensionDataStorage;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
public class MinecraftServer {
	private final Path save;
	private final List<ServerLevel> levels;
	private final PlayerList players = new PlayerList();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private int tickCount;
	public MinecraftServer(Path save) {
		this.save = save;
		levels = List.of(new ServerLevel(this, ResourceKey.of("dimension", "overworld"), new DimensionDataStorage(save.resolve("data"))),
			new ServerLevel(this, ResourceKey.of("dimension", "the_nether"), new DimensionDataStorage(save.resolve("DIM-1/data"))));
	}
	public List<ServerLevel> getAllLevels() { return levels; }
	public ServerLevel overworld() { return levels.get(0); }
	public PlayerList getPlayerList() { return players; }
	public int getTickCount() { return tickCount; }
	public void execute(Runnable task) { tasks.add(task); }
	private static void post(Event event) { NeoForge.EVENT_BUS.post(event); }
	public void start() throws java.io.IOException {
		net.neoforged.fml.ModLoader.loadServerConfigs(save.resolve("serverconfig"));
		levels.forEach(level -> post(new LevelEvent.Load(level)));
		post(new ServerStartedEvent(this));
	}
	/** Runs the tasks queued before this tick, counts it, then posts ServerTickEvent.Post. */
	public void tick() {
		for (var count = tasks.size(); count > 0; count--) tasks.poll().run();
		tickCount++;
		post(new ServerTickEvent.Post(this));
	}
	public ServerPlayer join(UUID id) {
		var player = new ServerPlayer(this, id);
		players.getPlayers().add(player);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}
	public void leave(ServerPlayer player) {
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		players.getPlayers().remove(player);
	}
	public void stop() throws java.io.IOException {
		post(new ServerStoppingEvent(this));
		for (var level : levels) level.getDataStorage().save();
		levels.forEach(ServerLevel::unloadAll);
		post(new ServerStoppedEvent(this));
	}
}
