// Stand-in for NeoForge's DeferredRegister: fills its holders when the host posts RegisterEvent for its registry.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.resources.*;
public record DeferredRegister<T>(ResourceKey<?> registry, String namespace, java.util.Map<DeferredHolder<T, ?>, Supplier<?>> entries) {
	public static <T> DeferredRegister<T> create(ResourceKey<?> registry, String namespace) { return new DeferredRegister<>(registry, namespace, new java.util.LinkedHashMap<>()); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		var holder = new DeferredHolder<T, I>(ResourceLocation.fromNamespaceAndPath(namespace, name));
		// A repeated name becomes a second entry, where NeoForge throws.
		entries.put(holder, supplier);
		return holder;
	}
	public void register(net.neoforged.bus.api.IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> { if (event.getRegistryKey().equals(registry)) entries.forEach((holder, supplier) -> event.register(holder.id, holder.value = supplier.get())); });
	}
}
