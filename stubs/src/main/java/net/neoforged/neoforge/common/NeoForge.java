// Stand-in for NeoForge's holder of the game event bus, which is the real bus.
package net.neoforged.neoforge.common;
public final class NeoForge {
	public static final net.neoforged.bus.api.IEventBus EVENT_BUS = net.neoforged.bus.api.BusBuilder.builder().build();
}
