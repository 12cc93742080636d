/*
 * Vehicle states identified by string codes, each mapped to a map marker drawable and a color
 * resource. The static from looks a state up by its code and delegates to the companion.
 */
package com.renmebex.app.manager.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.renmebex.app.manager.worldfleetii.R;

import java.util.NoSuchElementException;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum VehicleMode {
    /**
     * The codes are strings, not integers, so lookups compare text: "1" matches InMotion but "01"
     * does not.
     */
    Unknown("-1"),
    InMotion("1"),
    Idle("2"),
    EngineOff("3"),
    Alert("4");

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final String value;

    VehicleMode(final String vehicleMode) { value = vehicleMode; }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public String getValue() { return value; }

    /**
     * Unknown is the only constant with a predicate.
     */
    public boolean isUnknown() { return this == Unknown; }

    public static final class Companion {
        public VehicleMode from(final String vehicleMode) {
            for (final var mode : VehicleMode.values()) {
                // Compares each stored code with the argument, so a null or unlisted code never
                // matches and the method throws NoSuchElementException rather than returning
                // Unknown.
                if (mode.getValue().equals(vehicleMode)) {
                    return mode;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut, so callers need not go through the Companion field.
     */
    public static VehicleMode from(final String vehicleMode) {
        return Companion.from(vehicleMode);
    }

    public int getDrawable() {
        return switch (this) {
            case Unknown -> R.drawable.map_vehicle_unknown;
            case InMotion -> R.drawable.map_vehicle_in_motion;
            case Idle -> R.drawable.map_vehicle_idle;
            case EngineOff -> R.drawable.map_vehicle_engine_off;
            case Alert -> R.drawable.map_vehicle_alert;
        };
    }

    public int getColor() {
        return switch (this) {
            case Unknown -> R.color.vehicle_mode_unknown;
            case InMotion -> R.color.vehicle_mode_in_motion;
            case Idle -> R.color.vehicle_mode_idle;
            case EngineOff -> R.color.vehicle_mode_engine_off;
            // Alert uses the general red color instead of a vehicle-mode color.
            case Alert -> R.color.red;
        };
    }
}
