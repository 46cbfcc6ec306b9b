/*
 * Builds the server config with one setting, the movement sampling interval in ticks (20 to
 * 72000), and the test BeaconService uses to pick sample ticks.
 */
package com.melbezo.beacons;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class BeaconConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.IntValue UPDATE_INTERVAL_TICKS;

    static {
        var builder = new ModConfigSpec.Builder();
        UPDATE_INTERVAL_TICKS = builder
            .comment("Movement sampling in server ticks. Default 1200 = 60 seconds at 20 TPS. Placement, removal and login remain immediate.")
            .defineInRange("updateIntervalTicks", SteamSteelBeacons.UPDATE_TICKS, 20, 72000);
        SPEC = builder.build();
    }

    /**
     * True when the tick is a multiple of the interval; for example, with 1200, ticks 0, 1200 and
     * 2400 sample.
     */
    public static boolean isSampleTick(int serverTick, int interval) {
        return serverTick % interval == 0;
    }

    private BeaconConfig() {
    }
}
