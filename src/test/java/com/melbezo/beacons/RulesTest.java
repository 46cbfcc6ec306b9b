package com.melbezo.beacons;

import static org.junit.jupiter.api.Assertions.*;

import com.melbezo.beacons.BeaconNetwork.*;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import org.joml.*;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class RulesTest {
	static final BlockPos ANCHOR = new BlockPos(0, 64, 0);
	static final UUID OWNER = UUID.randomUUID();

	static BeaconRecord record() { return new BeaconRecord(UUID.randomUUID(), OWNER, "Base", "minecraft:overworld", ANCHOR); }

	@Test void cleanLabelDropsControlCharactersAndTheSectionSignThenStripsAndCaps() {
		assertEquals("Base", BeaconRecord.cleanLabel("  B\u00a7a\u0007se\n "));
		assertEquals("x".repeat(48), BeaconRecord.cleanLabel(" " + "x".repeat(60)));
		assertEquals("", BeaconRecord.cleanLabel(null));
	}

	@Test void positionUpdatesReportChangesAndUnavailableKeepsTheLastPosition() {
		var record = record();
		assertNull(record.marker());
		assertTrue(record.updatePosition(new BlockPos(1, 2, 3), false));
		assertFalse(record.updatePosition(new BlockPos(1, 2, 3), false));
		assertTrue(record.unavailable());
		assertFalse(record.unavailable());
		assertEquals(new Marker(record.id, "minecraft:overworld", 1, 2, 3, "Base", true), record.marker());
		assertTrue(record.updatePosition(new BlockPos(1, 2, 3), false));
		assertTrue(record.updatePosition(new BlockPos(1, 2, 4), false));
	}

	@Test void loadRefusesRecordsWithoutIdentityOrWithAnInvalidDimensionAndDataSkipsThem() {
		var good = record();
		var noOwner = good.save();
		noOwner.putString("Owner", "none");
		var badDimension = good.save();
		badDimension.putString("Dimension", "Not A Dimension");
		assertThrows(IllegalArgumentException.class, () -> BeaconRecord.load(noOwner));
		assertThrows(IllegalArgumentException.class, () -> BeaconRecord.load(badDimension));
		var beacons = new ListTag();
		beacons.addAll(List.of(noOwner, good.save(), badDimension));
		var tag = new CompoundTag();
		tag.put("Beacons", beacons);
		assertEquals(Set.of(good.id), BeaconData.load(tag, null).records.keySet());
	}

	static Delta roundTrip(Delta delta) {
		var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		Delta.CODEC.encode(buffer, delta);
		return Delta.CODEC.decode(buffer);
	}

	@Test void deltaCodecCarriesEachActionAndRefusesUnknownActionsAndDimensions() {
		var marker = new Marker(UUID.randomUUID(), "minecraft:the_nether", -5, 70, 9, "Base", true);
		for (var delta : List.of(Delta.clear(), Delta.remove(marker.id()), Delta.upsert(marker))) assertEquals(delta, roundTrip(delta));
		assertThrows(IllegalArgumentException.class, () -> roundTrip(new Delta(3, marker.id(), marker)));
		assertThrows(IllegalArgumentException.class, () -> roundTrip(Delta.upsert(new Marker(marker.id(), "Nether!", 0, 0, 0, "", false))));
	}

	static BlockPos project(double x, double y, double z) { return BeaconCoordinates.project(new Pose3dc(new Vector3d(x, y, z), new Quaterniond(), new Vector3d()), ANCHOR); }

	@Test void projectMapsTheBlockCentreAndRefusesNonFiniteOrFarPositions() {
		assertEquals(new BlockPos(0, 64, 0), project(-0.5, 0, -0.5));
		assertNull(project(Double.NaN, 0, 0));
		assertNull(project(30_000_000, 0, 0));
		assertNull(project(0, 1_000_000, 0));
	}

	@Test void mayDeleteOnlyAnAbandonedRecordWhereItWasAndVisibleToOnlyTheOwnersPositionedRecords() {
		var record = record();
		assertTrue(BeaconService.mayDelete(record, "minecraft:overworld", ANCHOR, false));
		assertFalse(BeaconService.mayDelete(record, "minecraft:overworld", ANCHOR, true));
		assertFalse(BeaconService.mayDelete(record, "minecraft:the_nether", ANCHOR, false));
		assertFalse(BeaconService.mayDelete(record, "minecraft:overworld", new BlockPos(0, 65, 0), false));
		record.updatePosition(ANCHOR, false);
		var other = new BeaconRecord(UUID.randomUUID(), UUID.randomUUID(), "", "minecraft:overworld", ANCHOR);
		other.updatePosition(ANCHOR, false);
		assertEquals(Map.of(record.id, record.marker()), BeaconService.visibleTo(List.of(record(), other, record), OWNER));
	}

	@Test void sampleTicksAreMultiplesOfTheInterval() {
		assertTrue(BeaconConfig.isSampleTick(2400, 1200));
		assertFalse(BeaconConfig.isSampleTick(2401, 1200));
	}
}
