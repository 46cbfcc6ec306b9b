// Stand-in for Minecraft's CompoundTag: typed values by name; a missing or mistyped key reads as 0, "", false or an empty list.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();
	public int getId() { return TAG_COMPOUND; }
	public void putUUID(String key, UUID value) { values.put(key, value); }
	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
	public UUID getUUID(String key) { return (UUID) values.get(key); }
	public void putString(String key, String value) { values.put(key, value); }
	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
	public void putLong(String key, long value) { values.put(key, value); }
	public long getLong(String key) { return values.get(key) instanceof Long value ? value : 0; }
	public void putInt(String key, int value) { values.put(key, value); }
	public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
	public void put(String key, Tag tag) { values.put(key, tag); }
	public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag(); }
}
