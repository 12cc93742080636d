/*
 * The days a route can be chosen for, each with an integer code; Companion.from maps a code back
 * to a day.
 */
package com.renmebex.app.manager.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.NoSuchElementException;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum RouteDay {
    /**
     * Today uses -1 rather than 0, so from(0) finds no match, while the other codes count days
     * back from 1 to 4.
     */
    Today(-1),
    Yesterday(1),
    TwoDaysAgo(2),
    ThreeDaysAgo(3),
    FourDaysAgo(4);

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final int value;

    RouteDay(final int routeDay) { value = routeDay; }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public int getValue() { return value; }

    public static final class Companion {
        public RouteDay from(final int routeDay) {
            for (final var state : RouteDay.values()) {
                if (state.getValue() == routeDay) {
                    return state;
                }
            }
            // There is no default: any unmatched code, such as 0 or 5, throws
            // NoSuchElementException.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion(null);
}
