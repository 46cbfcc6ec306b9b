// Stand-in for Xaero's built-in HUD modules.
package xaero.hud.minimap;
public enum BuiltInHudModules { MINIMAP }
