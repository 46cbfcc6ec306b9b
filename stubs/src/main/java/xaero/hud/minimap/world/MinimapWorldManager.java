// Stand-in for Xaero's minimap world manager.
package xaero.hud.minimap.world;
public record MinimapWorldManager(xaero.hud.minimap.world.container.MinimapWorldRootContainer getCurrentRootContainer, MinimapWorld getCurrentWorld) {}
