/*
 * Registers the mod's locator beacon as a block, block item and block entity type through three
 * deferred registers, then hooks them to the mod event bus in the constructor. The constructor
 * also registers the server config and the network listener, and puts the item in a creative tab.
 * The holders resolve lazily: the ITEM and ENTITY suppliers call BEACON.get(), so they only work
 * once the block registry has been filled.
 */
package com.melbezo.beacons;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(SteamSteelBeacons.ID)
public final class SteamSteelBeacons {
	/**
	 * 1200 ticks is one minute at the standard 20 ticks per second.
	 */
	public static final String ID="steamsteel_beacons"; public static final int UPDATE_TICKS=1200;
	private static final DeferredRegister<Block> BLOCKS=DeferredRegister.create(Registries.BLOCK,ID);
	private static final DeferredRegister<Item> ITEMS=DeferredRegister.create(Registries.ITEM,ID);
	private static final DeferredRegister<BlockEntityType<?>> ENTITIES=DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE,ID);
	/**
	 * Hardness 2.5 and blast resistance 6; without the correct tool, breaking the block drops
	 * nothing.
	 */
	public static final DeferredHolder<Block,BeaconBlock> BEACON=BLOCKS.register("locator_beacon",()->new BeaconBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.5f,6f).requiresCorrectToolForDrops()));
	public static final DeferredHolder<Item,BlockItem> ITEM=ITEMS.register("locator_beacon",()->new BlockItem(BEACON.get(),new Item.Properties()));
	/**
	 * Passing null means the block entity type has no data-fixer type.
	 */
	public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<BeaconBlockEntity>> ENTITY=ENTITIES.register("locator_beacon",()->BlockEntityType.Builder.of(BeaconBlockEntity::new,BEACON.get()).build(null));
	/**
	 * Deferred registers must be attached to the mod bus during construction, or their holders
	 * never resolve; the config is loaded as a per-server file.
	 */
	public SteamSteelBeacons(IEventBus bus, ModContainer container){container.registerConfig(ModConfig.Type.SERVER,BeaconConfig.SPEC,"sable-locator-server.toml");BLOCKS.register(bus);ITEMS.register(bus);ENTITIES.register(bus);bus.addListener(BeaconNetwork::register);bus.addListener(SteamSteelBeacons::creative);LogUtils.getLogger().info("SABLE_LOCATOR_1_1_BETA: private Xaero markers; configurable sampling; last-known positions; read-only logical Sable transforms");}
	/**
	 * Only the tools-and-utilities tab gets the item, and every other tab's event is ignored.
	 */
	private static void creative(BuildCreativeModeTabContentsEvent event){if(event.getTabKey()==CreativeModeTabs.TOOLS_AND_UTILITIES)event.accept(ITEM.get());}
}
