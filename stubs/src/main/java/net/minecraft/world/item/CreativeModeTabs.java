// Stand-in for Minecraft's creative tabs, by key.
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.resources.ResourceKey;
public final class CreativeModeTabs {
	/**
	 * Five tabs only, where Minecraft has many more.
	 */
	private static final List<ResourceKey<?>> TABS = List.of(tab("building_blocks"), tab("functional_blocks"), tab("redstone_blocks"), tab("tools_and_utilities"), tab("combat"));
	public static final ResourceKey<?> TOOLS_AND_UTILITIES = TABS.get(3);
	public static List<ResourceKey<?>> allTabs() { return TABS; }
	private static ResourceKey<?> tab(String name) { return ResourceKey.of("creative_mode_tab", name); }
}
