/*
 * Keeps a client-side copy of the beacon markers the server sends and shows them as temporary
 * minimap waypoints. receive applies each delta to the marker map and sets dirty. Every 20 client
 * ticks, tick checks the minimap session, root container and world by reference; if any of them
 * changed or dirty is set, it removes the old waypoints from each installed manager and rebuilds
 * them from the root down. A connection change or a logout calls clear, which drops the markers
 * and waypoints so they never carry over to another server. Registration hooks receive into the
 * network code during client setup.
 */
package com.melbezo.beacons.client;

import com.melbezo.beacons.BeaconNetwork;
import com.melbezo.beacons.SteamSteelBeacons;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import xaero.common.XaeroMinimapSession;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.common.minimap.waypoints.WaypointVisibilityType;
import xaero.hud.minimap.BuiltInHudModules;
import xaero.hud.minimap.module.MinimapSession;
import xaero.hud.minimap.waypoint.WaypointColor;
import xaero.hud.minimap.waypoint.thirdparty.ThirdPartyWaypointManager;
import xaero.hud.minimap.waypoint.thirdparty.ThirdPartyWaypoints;
import xaero.hud.minimap.world.MinimapWorld;
import xaero.hud.minimap.world.container.MinimapWorldContainer;
import xaero.hud.minimap.world.container.MinimapWorldRootContainer;

@EventBusSubscriber(modid=SteamSteelBeacons.ID,value=Dist.CLIENT)public final class BeaconClient{
/**
 * Every waypoint is added under this single origin, so clearOrigin removes only this mod's
 * waypoints.
 */
public static final ResourceLocation ORIGIN=ResourceLocation.fromNamespaceAndPath(SteamSteelBeacons.ID,"personal_beacons");
private static final Map<UUID,BeaconNetwork.Marker> markers=new HashMap<>();
/**
 * Managers are tracked by reference identity, not equals, so each distinct manager object is
 * cleared once.
 */
private static final Set<ThirdPartyWaypointManager> installed=Collections.newSetFromMap(new IdentityHashMap<>());
/**
 * The identity fields hold the last-seen minimap objects and are only compared with != to spot a
 * switch of session, root or world.
 */
private static ClientPacketListener connection;private static Object sessionIdentity,rootIdentity,worldIdentity;private static boolean dirty;private static int ticks;
// CLEAR clears all markers, REMOVE removes one, anything else adds or replaces one
private static void receive(BeaconNetwork.Delta delta){ClientPacketListener current=Minecraft.getInstance().getConnection();if(current!=connection){clear();connection=current;}if(delta.action()==BeaconNetwork.Delta.CLEAR)markers.clear();else if(delta.action()==BeaconNetwork.Delta.REMOVE)markers.remove(delta.id());else markers.put(delta.id(),delta.marker());dirty=true;}
/**
 * Only ticks where the counter is a multiple of 20 do work, e.g. 20 and 40. The early returns
 * leave dirty unchanged, so a rebuild that is waiting still happens once the minimap is ready.
 */
@SubscribeEvent public static void tick(ClientTickEvent.Post event){if(++ticks%20!=0)return;var mc=Minecraft.getInstance();if(connection!=null&&connection!=mc.getConnection()){clear();return;}XaeroMinimapSession xaeroSession=XaeroMinimapSession.getCurrentSession();if(xaeroSession==null)return;MinimapSession module=xaeroSession.getSession(BuiltInHudModules.MINIMAP);if(module==null)return;MinimapWorldRootContainer root=module.getWorldManager().getCurrentRootContainer();if(root==null)return;MinimapWorld world=module.getWorldManager().getCurrentWorld();if(sessionIdentity!=module||rootIdentity!=root||worldIdentity!=world){dirty=true;sessionIdentity=module;rootIdentity=root;worldIdentity=world;}if(!dirty)return;for(ThirdPartyWaypointManager manager:installed)manager.clearOrigin(ORIGIN);installed.clear();install(root);dirty=false;}
/**
 * Walks the container tree recursively. Only a container with both a dimension id and a manager
 * gets waypoints, and only markers whose dimension string matches, e.g. "minecraft:overworld".
 * Each waypoint is keyed by the marker's UUID string.
 */
private static void install(MinimapWorldContainer container){ResourceLocation dim=container.getEquivalentDimId();ThirdPartyWaypointManager manager=container.getThirdPartyWaypointManager();if(dim!=null&&manager!=null){ThirdPartyWaypoints waypoints=manager.get(ORIGIN);installed.add(manager);for(BeaconNetwork.Marker marker:markers.values())if(dim.toString().equals(marker.dimension()))waypoints.add(marker.id().toString(),createWaypoint(marker));}for(MinimapWorldContainer child:container.getSubContainers())install(child);}
/**
 * A blank label falls back to the block's translated name. A stale marker gets a translated suffix
 * and is gray instead of aqua. Temporary waypoints are not saved with the user's own waypoints.
 */
public static Waypoint createWaypoint(BeaconNetwork.Marker marker){String title=marker.label().isBlank()?Component.translatable("block.steamsteel_beacons.locator_beacon").getString():marker.label();if(marker.stale())title+=" ["+Component.translatable("beacons.marker.last_known").getString()+"]";Waypoint waypoint=new Waypoint(marker.x(),marker.y(),marker.z(),title,"B",marker.stale()?WaypointColor.GRAY:WaypointColor.AQUA);waypoint.setTemporary(true);waypoint.setYIncluded(true);waypoint.setVisibility(WaypointVisibilityType.GLOBAL);return waypoint;}
@SubscribeEvent public static void logout(ClientPlayerNetworkEvent.LoggingOut event){clear();}
/**
 * dirty is left true and the identities are nulled, so the next completed tick rebuilds from
 * scratch.
 */
private static void clear(){for(ThirdPartyWaypointManager manager:installed)manager.clearOrigin(ORIGIN);installed.clear();markers.clear();connection=null;sessionIdentity=rootIdentity=worldIdentity=null;dirty=true;}
private BeaconClient(){}
/**
 * enqueueWork runs the assignment on the main thread after client setup, so no delta is handled
 * before then.
 */
@EventBusSubscriber(modid=SteamSteelBeacons.ID,value=Dist.CLIENT,bus=EventBusSubscriber.Bus.MOD)public static final class Registration{@SubscribeEvent public static void setup(FMLClientSetupEvent event){event.enqueueWork(()->BeaconNetwork.receiver=BeaconClient::receive);}}}
