// Stand-in for NeoForge's RegisterEvent: one per registry; what is registered goes into the host's map for it.
package net.neoforged.neoforge.registries;
import net.minecraft.resources.*;
public class RegisterEvent extends net.neoforged.bus.api.Event {
	private final ResourceKey<?> registryKey;
	private final java.util.Map<ResourceLocation, Object> registry;
	public RegisterEvent(ResourceKey<?> registryKey, java.util.Map<ResourceLocation, Object> registry) { this.registryKey = registryKey; this.registry = registry; }
	public ResourceKey<?> getRegistryKey() { return registryKey; }
	public void register(ResourceLocation id, Object value) { registry.put(id, value); }
}
