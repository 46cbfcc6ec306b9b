// Stand-in for Xaero's minimap world.
package xaero.hud.minimap.world;
public class MinimapWorld {}
