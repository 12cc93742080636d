/*
 * Maps navigation destinations to fixed integer codes from 0 to 4 and to their navigation resource
 * ids. Companion.from turns a code back into a destination.
 */
package com.renmebex.app.manager.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.renmebex.app.manager.worldfleetii.R;

import java.util.NoSuchElementException;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum NavTo {
    Vehicles(0),
    Events(1),
    Notifications(2),
    Reports(3),
    SelroVex(4);

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final int value;

    NavTo(int navTo) { value = navTo; }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public int getValue() { return value; }

    /**
     * Returns resource ids, not the 0 to 4 codes from getValue, so the two kinds of value are not
     * interchangeable.
     */
    public int getNavId() {
        return switch (this) {
            case Vehicles -> R.id.navigation_vehicles;
            case Events -> R.id.navigation_events;
            case Notifications -> R.id.navigation_notifications;
            case Reports -> R.id.navigation_reports;
            case SelroVex -> R.id.navigation_fuel_tanks;
        };
    }

    public static final class Companion {
        /**
         * Unlike the MapTile and ReportRange lookups, this gives no default: from(5) throws
         * NoSuchElementException.
         */
        public NavTo from(final int navTo) {
            for (NavTo to : NavTo.values()) {
                if (to.getValue() == navTo) {
                    return to;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        /**
         * The marker argument is unused; this constructor just delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion(null);
}
