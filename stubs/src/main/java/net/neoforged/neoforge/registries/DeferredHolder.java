// Stand-in for NeoForge's DeferredHolder: empty until its register has run.
package net.neoforged.neoforge.registries;
public class DeferredHolder<R, T extends R> {
	final net.minecraft.resources.ResourceLocation id;
	Object value;
	DeferredHolder(net.minecraft.resources.ResourceLocation id) { this.id = id; }
	@SuppressWarnings("unchecked") public T get() { return (T) java.util.Objects.requireNonNull(value, () -> "Registry object not present: " + id); }
}
