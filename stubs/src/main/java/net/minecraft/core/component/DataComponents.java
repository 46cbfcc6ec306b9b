// Stand-in for Minecraft's data components: the custom name given in an anvil.
package net.minecraft.core.component;
public final class DataComponents {
	public static final DataComponentType<net.minecraft.network.chat.Component> CUSTOM_NAME = new DataComponentType<>();
}
