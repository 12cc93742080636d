/*
 * Lists the sheet modes, each with an integer code equal to its declaration position, from None at
 * 0 to AddService at 9. Seven modes have a predicate and its negation; Search, AddFuel and
 * AddService have none.
 */
package com.renmebex.app.manager.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.NoSuchElementException;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum SheetMode {
    /**
     * The codes run contiguously from 0 in declaration order, so Companion.from(k) returns the
     * same constant as values()[k] for any k from 0 to 9.
     */
    None(0),
    Info(1),
    Trace(2),
    DailyRoute(3),
    RecentTrips(4),
    Search(5),
    MapTiles(6),
    MapSettings(7),
    AddFuel(8),
    AddService(9);

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final int value;

    SheetMode(final int sheetMode) { value = sheetMode; }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public int getValue() { return value; }

    public boolean isNone() { return this == None; }
    public boolean isInfo() { return this == Info; }
    public boolean isDailyRoute() { return this == DailyRoute; }
    public boolean isRecentTrips() { return this == RecentTrips; }
    public boolean isTrace() { return this == Trace; }
    public boolean isMapTiles() { return this == MapTiles; }
    public boolean isMapSettings() { return this == MapSettings; }

    /**
     * Each negation is built on its positive predicate, so changing a positive predicate also
     * changes its negation.
     */
    public boolean isNotNone() { return !isNone(); }
    public boolean isNotInfo() { return !isInfo(); }
    public boolean isNotDailyRoute() { return !isDailyRoute(); }
    public boolean isNotRecentTrips() { return !isRecentTrips(); }
    public boolean isNotTrace() { return !isTrace(); }
    public boolean isNotMapTiles() { return !isMapTiles(); }
    public boolean isNotMapSettings() { return !isMapSettings(); }

    public static final class Companion {
        /**
         * A linear scan in which a code outside 0 to 9 throws NoSuchElementException instead of
         * falling back to None.
         */
        public SheetMode from(int value) {
            for (SheetMode sheetMode : SheetMode.values()) {
                if (sheetMode.getValue() == value) {
                    return sheetMode;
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
}
