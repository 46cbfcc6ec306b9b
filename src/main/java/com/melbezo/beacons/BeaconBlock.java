package com.melbezo.beacons;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The locator beacon. Placing it claims its block entity for the placer, labelled with the stack's
 * custom name; replacing it with another block schedules the beacon's removal.
 */
public final class BeaconBlock extends Block implements EntityBlock {
    public BeaconBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BeaconBlockEntity(pos, state);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        var name = stack.get(DataComponents.CUSTOM_NAME);
        if (!level.isClientSide && placer != null && level.getBlockEntity(pos) instanceof BeaconBlockEntity beacon) {
            beacon.claim(placer.getUUID(), name == null ? null : name.getString());
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Scheduled before the block entity goes, while it still holds the id.
        if (!level.isClientSide && !state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof BeaconBlockEntity beacon) {
            BeaconService.of(level.getServer()).scheduleRemoval(beacon);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
