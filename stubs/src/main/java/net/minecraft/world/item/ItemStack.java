// Stand-in for Minecraft's ItemStack with its data components.
package net.minecraft.world.item;
import net.minecraft.core.component.DataComponentType;
public record ItemStack(Item getItem, java.util.Map<DataComponentType<?>, Object> components) {
	public ItemStack(Item item) { this(item, new java.util.HashMap<>()); }
	/**
	 * Returns nothing, where Minecraft returns the previous value.
	 */
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
	@SuppressWarnings("unchecked") public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
}
