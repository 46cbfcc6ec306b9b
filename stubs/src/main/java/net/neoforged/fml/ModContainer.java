// Stand-in for NeoForge's ModContainer: keeps the configs a mod registers.
package net.neoforged.fml;
import net.neoforged.fml.config.ModConfig;
public class ModContainer {
	public final java.util.List<ModConfig> configs = new java.util.ArrayList<>();
	public void registerConfig(ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }
}
