// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;
import net.minecraft.server.MinecraftServer;
/**
 * Extends LivingEntity directly, where Minecraft's goes through Player.
 */
public class ServerPlayer extends net.minecraft.world.entity.LivingEntity {
	public final MinecraftServer server;
	public ServerPlayer(MinecraftServer server, java.util.UUID uuid) { super(uuid); this.server = server; }
}
