// Stand-in for Xaero's waypoints of one third-party origin, by key.
package xaero.hud.minimap.waypoint.thirdparty;
import xaero.common.minimap.waypoints.Waypoint;
public class ThirdPartyWaypoints {
	private final java.util.Map<String, Waypoint> waypoints = new java.util.HashMap<>();
	public void add(String key, Waypoint waypoint) { waypoints.put(key, waypoint); }
	public java.util.Collection<Waypoint> getAll() { return waypoints.values(); }
}
