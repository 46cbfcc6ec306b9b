/*
 * Routes NeoForge server and player events to the per-server BeaconService. Levels are attached
 * for sublevel-removal observation at server start and when a level loads later. Each post-tick
 * runs pending deletions and periodic sampling. Login resends the player's full marker set, and
 * logout forgets what was sent. Stopping marks beacons stale before the service is dropped on
 * stop.
 */
package com.melbezo.beacons;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "steamsteel_beacons")
public final class BeaconEvents {
    @SubscribeEvent
    public static void started(ServerStartedEvent event) {
        for (var level : event.getServer().getAllLevels()) {
            // attach skips containers that are already observed, so attaching here and again on
            // level load adds no second observer.
            BeaconService.of(event.getServer()).attach(level);
        }
    }

    @SubscribeEvent
    public static void levelLoaded(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel level) {
            // Queued on the server thread, so attach runs after the load event has returned
            // instead of inside it.
            level.getServer().execute(() -> BeaconService.of(level.getServer()).attach(level));
        }
    }

    @SubscribeEvent
    public static void tick(ServerTickEvent.Post event) {
        BeaconService.of(event.getServer()).tick();
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            BeaconService.of(player.server).login(player);
        }
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Discarding the sent baseline means the player's next session is diffed from an empty
            // view.
            BeaconService.of(player.server).logout(player.getUUID());
        }
    }

    @SubscribeEvent
    public static void stopping(ServerStoppingEvent event) {
        BeaconService.of(event.getServer()).stopping();
    }

    @SubscribeEvent
    public static void stopped(ServerStoppedEvent event) {
        BeaconService.stopped(event.getServer());
    }
}
