// Stand-in for Xaero's minimap module session.
package xaero.hud.minimap.module;
public record MinimapSession(xaero.hud.minimap.world.MinimapWorldManager getWorldManager) {}
