// Stand-in for Minecraft's client connection: the server, and the player the client plays as.
package net.minecraft.client.multiplayer;
public record ClientPacketListener(net.minecraft.server.MinecraftServer server, java.util.UUID playerId) {}
