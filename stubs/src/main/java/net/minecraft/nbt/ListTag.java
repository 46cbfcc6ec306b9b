// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;
public class ListTag extends java.util.ArrayList<Tag> implements Tag {
	public int getId() { return TAG_LIST; }
	public CompoundTag getCompound(int index) { return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
