// Stand-in for Minecraft's DimensionDataStorage: one instance per name, read from and saved to <folder>/<name>.dat.
package net.minecraft.world.level.saveddata.storage;
import java.io.*;
import java.nio.file.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;
public record DimensionDataStorage(Path folder, java.util.Map<String, SavedData> cache) {
	public DimensionDataStorage(Path folder) { this(folder, new java.util.HashMap<>()); }
	@SuppressWarnings("unchecked") public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			var file = folder.resolve(name + ".dat");
			if (!Files.exists(file)) return factory.constructor().get();
			// Reads a Java-serialized tag, not Minecraft's compressed NBT file.
			try (var in = new ObjectInputStream(Files.newInputStream(file))) { return factory.deserializer().apply((CompoundTag) in.readObject(), null); } catch (IOException | ClassNotFoundException exception) { throw new IllegalStateException(exception); }
		});
	}
	public void save() throws IOException {
		Files.createDirectories(folder);
		for (var entry : cache.entrySet()) if (entry.getValue().isDirty()) {
			// Writes with Java serialization, where Minecraft writes compressed NBT.
			try (var out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(entry.getKey() + ".dat")))) { out.writeObject(entry.getValue().save(new CompoundTag(), null)); }
			entry.getValue().setDirty(false);
		}
	}
}
