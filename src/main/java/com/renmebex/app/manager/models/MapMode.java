/*
 * Lists what the map is showing, with a predicate for each mode and negations for every mode
 * except Info. isRoute groups the three track-like modes.
 */
package com.renmebex.app.manager.models;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum MapMode {
    None,
    Info,
    DailyRoute,
    RecentTrips,
    Trace;

    private static final EnumEntries $ENTRIES = s_2.t(values());

    public static EnumEntries getEntries() { return $ENTRIES; }

    public boolean isNone() { return this == None; }
    public boolean isInfo() { return this == Info; }
    public boolean isDailyRoute() { return this == DailyRoute; }
    public boolean isRecentTrips() { return this == RecentTrips; }
    public boolean isTrace() { return this == Trace; }

    public boolean isNotNone() { return this != None; }
    public boolean isNotDailyRoute() { return this != DailyRoute; }
    public boolean isNotRecentTrips() { return this != RecentTrips; }
    public boolean isNotTrace() { return this != Trace; }

    /**
     * True for DailyRoute, RecentTrips and Trace; None and Info are not routes.
     */
    public boolean isRoute() { return isDailyRoute() || isRecentTrips() || isTrace(); }
    public boolean isNotRoute() { return !isRoute(); }
}
