/*
 * Holds a beacon's random id, its owner and its cleaned label, stores them in the block's NBT, and
 * keeps the server's BeaconService in step with the block's lifecycle. A claim gives the beacon a
 * new id and registers it. onLoad registers an already-claimed beacon again when it loads, and
 * setRemoved asks the service to unload it. Registration and unloading happen only when the level
 * is a ServerLevel, so client copies never touch the registry.
 */
package com.melbezo.beacons;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BeaconBlockEntity extends BlockEntity {
    private UUID id;
    private UUID owner;
    private String label = "";

    public BeaconBlockEntity(BlockPos pos, BlockState state) {
        super(SteamSteelBeacons.ENTITY.get(), pos, state);
    }

    public UUID id() {
        return id;
    }

    public UUID owner() {
        return owner;
    }

    public String label() {
        return label;
    }

    public boolean isOwner(UUID uuid) {
        // uuid must not be null; an unclaimed beacon, whose owner is null, returns false.
        return uuid.equals(owner);
    }

    public void claim(UUID owner, String label) {
        // Every claim creates a fresh id, so a beacon that is claimed again registers under a new
        // record key.
        this.id = UUID.randomUUID();
        this.owner = owner;
        this.label = BeaconRecord.cleanLabel(label);
        setChanged();
        if (this.level instanceof ServerLevel level) BeaconService.of(level.getServer()).register(this);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Only a fully claimed beacon, with both id and owner set, is registered; unclaimed blocks
        // stay unknown to the service.
        if (id != null && owner != null && this.level instanceof ServerLevel level) {
            BeaconService.of(level.getServer()).register(this);
        }
    }

    @Override
    public void setRemoved() {
        // Unload runs before super.setRemoved, while the entity still has its level for a final
        // position sample.
        if (this.level instanceof ServerLevel level && id != null) {
            BeaconService.of(level.getServer()).unload(this);
        }
        super.setRemoved();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (id != null) tag.putUUID("BeaconId", id);
        if (owner != null) tag.putUUID("BeaconOwner", owner);
        tag.putString("BeaconLabel", label);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Absent tags reset the fields to null, so loading a tag without them leaves the beacon
        // unclaimed.
        id = tag.hasUUID("BeaconId") ? tag.getUUID("BeaconId") : null;
        owner = tag.hasUUID("BeaconOwner") ? tag.getUUID("BeaconOwner") : null;
        // An absent label reads as empty; cleaning it again enforces the 48-character cap on
        // stored data.
        label = BeaconRecord.cleanLabel(tag.getString("BeaconLabel"));
    }
}
