// Stand-in for Xaero's waypoint colours.
package xaero.hud.minimap.waypoint;
public enum WaypointColor { AQUA, GRAY }
