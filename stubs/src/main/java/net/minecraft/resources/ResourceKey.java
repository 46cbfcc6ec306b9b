// Stand-in for Minecraft's ResourceKey: a location inside a registry.
package net.minecraft.resources;
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
	public static <T> ResourceKey<T> of(String registry, String path) { return new ResourceKey<>(ResourceLocation.tryParse(registry), ResourceLocation.tryParse(path)); }
}
