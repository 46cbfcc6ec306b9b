// Stand-in for Xaero's waypoint; toString shows every field the mod sets.
package xaero.common.minimap.waypoints;
import xaero.hud.minimap.waypoint.WaypointColor;
public class Waypoint {
	private final String text;
	private boolean temporary, yIncluded;
	private WaypointVisibilityType visibility = WaypointVisibilityType.LOCAL;
	/**
	 * Keeps position, name, symbol and colour only inside one string, with no getters, unlike
	 * Xaero's Waypoint, which has getX() and getName().
	 */
	public Waypoint(int x, int y, int z, String name, String symbol, WaypointColor color) { text = name + " @" + x + "," + y + "," + z + " " + symbol + " " + color; }
	public void setTemporary(boolean temporary) { this.temporary = temporary; }
	public void setYIncluded(boolean yIncluded) { this.yIncluded = yIncluded; }
	public void setVisibility(WaypointVisibilityType visibility) { this.visibility = visibility; }
	@Override public String toString() { return text + (temporary ? " temporary" : "") + (yIncluded ? " y" : "") + " " + visibility; }
}
