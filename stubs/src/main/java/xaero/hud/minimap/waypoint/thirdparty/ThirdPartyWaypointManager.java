// Stand-in for Xaero's third-party waypoint manager: waypoints kept per origin.
package xaero.hud.minimap.waypoint.thirdparty;
import net.minecraft.resources.ResourceLocation;
public class ThirdPartyWaypointManager {
	private final java.util.Map<ResourceLocation, ThirdPartyWaypoints> origins = new java.util.HashMap<>();
	public ThirdPartyWaypoints get(ResourceLocation origin) { return origins.computeIfAbsent(origin, key -> new ThirdPartyWaypoints()); }
	public void clearOrigin(ResourceLocation origin) { origins.remove(origin); }
}
