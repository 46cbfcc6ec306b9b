package com.melbezo.beacons;

import static org.junit.jupiter.api.Assertions.*;

import com.melbezo.beacons.client.BeaconClient;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.storage.SubLevelRemovalReason;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.joml.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import xaero.common.XaeroMinimapSession;

/** One test per job of shared/jobs.md, driving the mod as the stand-in host loads it. */
class JobsTest {
	static final ResourceLocation BEACON = ResourceLocation.tryParse("steamsteel_beacons:locator_beacon");
	@TempDir Path save;
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer owner;

	@BeforeEach void start() throws Exception {
		ModLoader.load();
		server = new MinecraftServer(save);
		server.start();
		level = server.overworld();
		owner = Minecraft.getInstance().connect(server, UUID.randomUUID());
	}

	BlockPos place(ServerLevel level, ServerPlayer player, int x, int y, int z, String name) {
		var stack = new ItemStack((Item) ModLoader.REGISTRIES.get(Registries.ITEM).get(BEACON));
		if (name != null) stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
		level.place(player, new BlockPos(x, y, z), stack);
		return new BlockPos(x, y, z);
	}

	/** A sublevel at (100, 0, 200) with the owner's beacon "Ship" 8 blocks into its plot, so shown at (108, 64, 208). */
	SubLevel ship() {
		var ship = SubLevelContainer.getContainer(level).create(new Vector3d(100, 0, 200), new Quaterniond());
		place(level, owner, ship.plotOrigin().getX() + 8, 64, 8, "Ship");
		return ship;
	}

	/** Runs the server ticks, then 20 client ticks, and reads the owner's minimap. */
	List<String> tick(int serverTicks) {
		for (var tick = 0; tick < serverTicks; tick++) server.tick();
		for (var tick = 0; tick < 20; tick++) Minecraft.getInstance().tick();
		return XaeroMinimapSession.getCurrentSession().waypoints(BeaconClient.ORIGIN);
	}

	static String live(String title, int x, int y, int z) { return "minecraft:overworld " + title + " @" + x + "," + y + "," + z + " B AQUA temporary y GLOBAL"; }
	static String stale(String title, int x, int y, int z) { return "minecraft:overworld " + title + " [last known] @" + x + "," + y + "," + z + " B GRAY temporary y GLOBAL"; }

	@Test void j1LoadingRegistersTheBeaconThePayloadAndTheConfig() {
		for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE)) assertNotNull(ModLoader.REGISTRIES.get(registry).get(BEACON));
		assertInstanceOf(BeaconBlock.class, ModLoader.REGISTRIES.get(Registries.BLOCK).get(BEACON));
		assertEquals("1", RegisterPayloadHandlersEvent.TO_CLIENT.get(ResourceLocation.tryParse("steamsteel_beacons:marker_delta")).version());
		assertEquals(new ModConfig(ModConfig.Type.SERVER, BeaconConfig.SPEC, "sable-locator-server.toml"), ModLoader.MODS.get(0).configs.get(0));
	}

	@Test void j2TheItemIsOnlyInToolsAndUtilities() {
		var item = ModLoader.REGISTRIES.get(Registries.ITEM).get(BEACON);
		ModLoader.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.TOOLS_AND_UTILITIES, items.contains(item), tab.toString()));
	}

	@Test void j3PlacingClaimsTheBeaconForThePlayer() {
		var beacon = (BeaconBlockEntity) level.getBlockEntity(place(level, owner, 1, 64, 2, "\u00a7 Base\n"));
		assertEquals(owner.getUUID(), beacon.owner());
		assertEquals("Base", beacon.label());
		assertNotEquals(beacon.id(), ((BeaconBlockEntity) level.getBlockEntity(place(level, owner, 3, 64, 2, "Base"))).id());
		assertEquals(List.of(live("Base", 1, 64, 2), live("Base", 3, 64, 2)), tick(0));
	}

	@Test void j4TheOwnerSeesOwnBeaconsOnlyInTheirDimension() {
		place(level, server.join(UUID.randomUUID()), 7, 64, 7, "Theirs");
		place(server.getAllLevels().get(1), owner, 5, 40, -3, null);
		assertEquals(List.of("minecraft:the_nether Locator Beacon @5,40,-3 B AQUA temporary y GLOBAL"), tick(0));
	}

	@Test void j5ASublevelMoveShowsFromTheNextSamplingTick() {
		var ship = ship();
		assertEquals(List.of(live("Ship", 108, 64, 208)), tick(0));
		ship.move(new Vector3d(-50, 10, 0), new Quaterniond().rotateY(java.lang.Math.PI));
		assertEquals(List.of(live("Ship", 108, 64, 208)), tick(1199));
		assertEquals(List.of(live("Ship", -59, 74, -9)), tick(1));
	}

	@Test void j6RemovingTheSublevelLeavesTheLastKnownPosition() {
		var sublevels = SubLevelContainer.getContainer(level);
		var ship = ship();
		tick(1);
		assertEquals(1, sublevels.getObservers().size());
		sublevels.remove(ship, SubLevelRemovalReason.UNLOADED);
		assertEquals(List.of(stale("Ship", 108, 64, 208)), tick(0));
		assertEquals(List.of(stale("Ship", 108, 64, 208)), tick(1200));
	}

	@Test void j7UnloadingMarksStaleAndLoadingBringsItBack() {
		var pos = place(level, owner, 3, 60, 3, "Mine");
		var tag = level.unload(pos);
		assertEquals(List.of(stale("Mine", 3, 60, 3)), tick(0));
		level.load(pos, SteamSteelBeacons.BEACON.get().defaultBlockState(), tag);
		level.load(new BlockPos(9, 60, 9), SteamSteelBeacons.BEACON.get().defaultBlockState(), new CompoundTag());
		assertEquals(List.of(live("Mine", 3, 60, 3)), tick(0));
	}

	@Test void j8BreakingRemovesTheWaypointTwoTicksLaterUnlessItMoved() {
		var moved = place(level, owner, 0, 64, 0, "Moved");
		var tag = level.getBlockEntity(moved).saveWithoutMetadata(null);
		var broken = place(level, owner, 4, 64, 0, "Broken");
		level.destroy(moved);
		level.destroy(broken);
		level.load(new BlockPos(0, 65, 0), SteamSteelBeacons.BEACON.get().defaultBlockState(), tag);
		assertEquals(List.of(stale("Broken", 4, 64, 0), live("Moved", 0, 65, 0)), tick(1));
		assertEquals(List.of(live("Moved", 0, 65, 0)), tick(1));
	}

	@Test void j9LoginRebuildsTheListAndDisconnectingClearsIt() {
		place(level, owner, 2, 64, 2, "Home");
		assertEquals(List.of(live("Home", 2, 64, 2)), tick(0));
		var client = Minecraft.getInstance();
		client.disconnect();
		server.leave(owner);
		assertEquals(List.of(), tick(0));
		client.connect(server, owner.getUUID());
		assertEquals(List.of(live("Home", 2, 64, 2)), tick(0));
		client.connect(server, UUID.randomUUID());
		assertEquals(List.of(), tick(0));
	}

	@Test void j10ANewServerOnTheSameSaveBringsTheBeaconsBackStale() throws Exception {
		place(level, owner, 2, 64, 2, "Home");
		server.stop();
		assertEquals(List.of(live("Home", 2, 64, 2)), tick(0));
		server = new MinecraftServer(save);
		server.start();
		Minecraft.getInstance().connect(server, owner.getUUID());
		assertEquals(List.of(stale("Home", 2, 64, 2)), tick(0));
	}

	@Test void j11SamplingFollowsUpdateIntervalTicks() throws Exception {
		Files.createDirectories(save.resolve("serverconfig"));
		Files.writeString(save.resolve("serverconfig/sable-locator-server.toml"), "updateIntervalTicks = 40\n");
		server = new MinecraftServer(save);
		server.start();
		level = server.overworld();
		owner = Minecraft.getInstance().connect(server, owner.getUUID());
		ship().move(new Vector3d(), new Quaterniond());
		assertEquals(List.of(live("Ship", 108, 64, 208)), tick(39));
		assertEquals(List.of(live("Ship", 8, 64, 8)), tick(1));
	}

	@Test void j12TheModShipsItsLangLootTableAndTag() throws Exception {
		assertEquals("Locator Beacon", Component.translatable("block.steamsteel_beacons.locator_beacon").getString());
		assertEquals("last known", Component.translatable("beacons.marker.last_known").getString());
		assertTrue(read("data/steamsteel_beacons/loot_table/blocks/locator_beacon.json").contains("\"name\": \"steamsteel_beacons:locator_beacon\""));
		assertTrue(read("data/minecraft/tags/block/mineable/pickaxe.json").contains("\"steamsteel_beacons:locator_beacon\""));
		for (var asset : List.of("blockstates/", "models/block/", "models/item/")) assertTrue(read("assets/steamsteel_beacons/" + asset + "locator_beacon.json").contains("steamsteel_beacons:block/locator_beacon"));
	}

	static String read(String resource) throws Exception {
		return new String(JobsTest.class.getClassLoader().getResourceAsStream(resource).readAllBytes());
	}
}
