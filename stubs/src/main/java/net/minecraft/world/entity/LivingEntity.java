// Stand-in for Minecraft's LivingEntity, of which only the UUID is used.
package net.minecraft.world.entity;
public class LivingEntity {
	private final java.util.UUID uuid;
	public LivingEntity(java.util.UUID uuid) { this.uuid = uuid; }
	public java.util.UUID getUUID() { return uuid; }
}
