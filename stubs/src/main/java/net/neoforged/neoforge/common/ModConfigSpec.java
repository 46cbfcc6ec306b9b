// Stand-in for NeoForge's ModConfigSpec: int values read from a TOML file with night-config; missing or out of range gives the default.
package net.neoforged.neoforge.common;
import com.electronwill.nightconfig.core.Config;
import java.nio.file.*;
import java.util.*;
public record ModConfigSpec(List<IntValue> values) {
	public void load(Path file) throws java.io.IOException {
		Config config = Files.exists(file) ? new com.electronwill.nightconfig.toml.TomlParser().parse(Files.readString(file)) : Config.inMemory();
		for (var value : values) value.value = config.get(value.name) instanceof Number number && number.longValue() >= value.min && number.longValue() <= value.max ? number.intValue() : value.defaultValue;
	}
	public static class Builder {
		private final List<IntValue> values = new ArrayList<>();
		/**
		 * The text is dropped; NeoForge writes it above the value in the file.
		 */
		public Builder comment(String comment) { return this; }
		public IntValue defineInRange(String name, int defaultValue, int min, int max) { var value = new IntValue(name, defaultValue, min, max); values.add(value); return value; }
		public ModConfigSpec build() { return new ModConfigSpec(values); }
	}
	public static class IntValue {
		private final String name;
		private final int defaultValue, min, max;
		private int value;
		private IntValue(String name, int defaultValue, int min, int max) { this.name = name; this.defaultValue = value = defaultValue; this.min = min; this.max = max; }
		public Integer get() { return value; }
	}
}
