// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.LivingEntity;
public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
	private final LivingEntity entity;
	protected PlayerEvent(LivingEntity entity) { this.entity = entity; }
	/**
	 * Returns LivingEntity, where NeoForge returns Player.
	 */
	public LivingEntity getEntity() { return entity; }
	public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(LivingEntity entity) { super(entity); } }
	public static class PlayerLoggedOutEvent extends PlayerEvent { public PlayerLoggedOutEvent(LivingEntity entity) { super(entity); } }
}
