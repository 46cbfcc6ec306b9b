// Stand-in for Minecraft's packet buffer: real bytes on a netty ByteBuf.
package net.minecraft.network;
import io.netty.buffer.ByteBuf;
import java.util.UUID;
import static java.nio.charset.StandardCharsets.UTF_8;
public record RegistryFriendlyByteBuf(ByteBuf buffer) {
	public void writeByte(int value) { buffer.writeByte(value); }
	public short readUnsignedByte() { return buffer.readUnsignedByte(); }
	public void writeInt(int value) { buffer.writeInt(value); }
	public int readInt() { return buffer.readInt(); }
	public void writeBoolean(boolean value) { buffer.writeBoolean(value); }
	public boolean readBoolean() { return buffer.readBoolean(); }
	public void writeUUID(UUID id) { buffer.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
	public UUID readUUID() { return new UUID(buffer.readLong(), buffer.readLong()); }
	public void writeUtf(String value, int max) { var bytes = value.getBytes(UTF_8); buffer.writeInt(check(bytes.length, value.length(), max)).writeBytes(bytes); }
	public String readUtf(int max) { var value = buffer.readCharSequence(check(buffer.readInt(), 0, max), UTF_8).toString(); check(0, value.length(), max); return value; }
	private static int check(int bytes, int chars, int max) {
		if (bytes < 0 || bytes > max * 3 || chars > max) throw new IllegalArgumentException("String too big (max " + max + ")");
		return bytes;
	}
}
