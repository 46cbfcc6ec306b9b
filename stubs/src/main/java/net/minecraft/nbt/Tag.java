// Stand-in for Minecraft's NBT tag; Serializable, so the host can write tags to the save folder.
package net.minecraft.nbt;
public interface Tag extends java.io.Serializable {
	int TAG_LIST = 9, TAG_COMPOUND = 10;
	int getId();
}
