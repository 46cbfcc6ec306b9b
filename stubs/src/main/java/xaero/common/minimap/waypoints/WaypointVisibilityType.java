// Stand-in for Xaero's waypoint visibility types.
package xaero.common.minimap.waypoints;
public enum WaypointVisibilityType { LOCAL, GLOBAL }
