// Stand-in for NeoForge's ModConfig.
package net.neoforged.fml.config;
/**
 * A record with accessors type(), spec() and fileName() and no mod id, unlike NeoForge's ModConfig
 * class, which has getType(), getSpec(), getFileName() and getModId().
 */
public record ModConfig(Type type, net.neoforged.neoforge.common.ModConfigSpec spec, String fileName) {
	public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
