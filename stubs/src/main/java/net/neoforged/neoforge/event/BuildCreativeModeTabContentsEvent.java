// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: one per tab; accepted items go into the host's list for it.
package net.neoforged.neoforge.event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
public class BuildCreativeModeTabContentsEvent extends net.neoforged.bus.api.Event {
	private final ResourceKey<?> tab;
	private final java.util.List<Item> contents;
	public BuildCreativeModeTabContentsEvent(ResourceKey<?> tab, java.util.List<Item> contents) { this.tab = tab; this.contents = contents; }
	public ResourceKey<?> getTabKey() { return tab; }
	public void accept(Item item) { contents.add(item); }
}
