// Stand-in for NeoForge's mod loader, as a client with an integrated server: finds the mods that META-INF/neoforge.mods.toml
// declares in the classes folder that holds it, constructs them, registers their @EventBusSubscriber classes, loads their
// lang files, then posts the registry, payload, creative-tab and client-setup events. REGISTRIES and TABS keep what they registered.
package net.neoforged.fml;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
public final class ModLoader {
	public static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> REGISTRIES = new HashMap<>();
	public static final Map<ResourceKey<?>, List<Item>> TABS = new HashMap<>();
	public static final List<ModContainer> MODS = new ArrayList<>();
	/** Loads the mods once per run of the game. */
	public static synchronized void load() throws Exception {
		if (!MODS.isEmpty()) return;
		var loader = ModLoader.class.getClassLoader();
		var toml = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI());
		List<com.electronwill.nightconfig.core.Config> mods = new com.electronwill.nightconfig.toml.TomlParser().parse(Files.readString(toml)).get("mods");
		var ids = mods.stream().map(mod -> mod.<String>get("modId")).toList();
		var root = toml.getParent().getParent();
		var classes = new ArrayList<Class<?>>();
		try (var files = Files.walk(root)) {
			for (var file : files.filter(file -> file.toString().endsWith(".class")).toList()) classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, loader));
		}
		var modBus = BusBuilder.builder().build();
		for (var type : classes) if (type.isAnnotationPresent(Mod.class) && ids.contains(type.getAnnotation(Mod.class).value())) {
			var container = new ModContainer();
			MODS.add(container);
			type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
		}
		for (var type : classes) {
			var subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && ids.contains(subscriber.modid()) && List.of(subscriber.value()).contains(net.neoforged.api.distmarker.Dist.CLIENT)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
		}
		for (var id : ids) {
			var lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
			if (lang != null) JsonParser.parseReader(new InputStreamReader(lang, "UTF-8")).getAsJsonObject().entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
		}
		for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE)) modBus.post(new RegisterEvent(registry, REGISTRIES.computeIfAbsent(registry, key -> new LinkedHashMap<>())));
		modBus.post(new RegisterPayloadHandlersEvent());
		for (var tab : CreativeModeTabs.allTabs()) modBus.post(new BuildCreativeModeTabContentsEvent(tab, TABS.computeIfAbsent(tab, key -> new ArrayList<>())));
		modBus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
	}
	/** Loads every SERVER config from the save's serverconfig folder, as a starting server does. */
	public static void loadServerConfigs(Path folder) throws java.io.IOException {
		for (var mod : MODS) for (var config : mod.configs) if (config.type() == net.neoforged.fml.config.ModConfig.Type.SERVER) config.spec().load(folder.resolve(config.fileName()));
	}
}
