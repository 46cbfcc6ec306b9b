// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;
import net.minecraft.resources.ResourceKey;
public final class Registries {
	public static final ResourceKey<?> BLOCK = ResourceKey.of("root", "block"), ITEM = ResourceKey.of("root", "item"), BLOCK_ENTITY_TYPE = ResourceKey.of("root", "block_entity_type");
}
