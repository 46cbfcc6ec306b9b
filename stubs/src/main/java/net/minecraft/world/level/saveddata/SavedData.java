// Stand-in for Minecraft's SavedData.
package net.minecraft.world.level.saveddata;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.HolderLookup;
public abstract class SavedData {
	private boolean dirty;
	/**
	 * type is a plain Object, where Minecraft takes DataFixTypes.
	 */
	public record Factory<T extends SavedData>(java.util.function.Supplier<T> constructor, java.util.function.BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer, Object type) {}
	public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);
	public void setDirty() { setDirty(true); }
	public void setDirty(boolean dirty) { this.dirty = dirty; }
	public boolean isDirty() { return dirty; }
}
