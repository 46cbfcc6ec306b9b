// Stand-in for Minecraft's BlockPos, packed into a long as the game packs it.
package net.minecraft.core;
import net.minecraft.world.phys.Vec3;
public record BlockPos(int getX, int getY, int getZ) {
	public BlockPos immutable() { return this; }
	public long asLong() { return ((long) getX & 0x3FFFFFF) << 38 | ((long) getZ & 0x3FFFFFF) << 12 | (getY & 0xFFFL); }
	public static BlockPos of(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
	public static BlockPos containing(Vec3 vec) { return new BlockPos((int) Math.floor(vec.x), (int) Math.floor(vec.y), (int) Math.floor(vec.z)); }
}
