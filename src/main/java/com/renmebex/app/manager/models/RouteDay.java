package com.renmebex.app.manager.models;

import bc.e_2;

import java.util.NoSuchElementException;

import qb.s_2;

import app.enums.a_2;

/**
 * Today is -1, not 0, while the others count back from 1 to 4. So from(0) throws
 * NoSuchElementException.
 */
public enum RouteDay {
    Today(-1),
    Yesterday(1),
    TwoDaysAgo(2),
    ThreeDaysAgo(3),
    FourDaysAgo(4);

    private static final a_2 $ENTRIES = s_2.t(values());
    private final int value;

    RouteDay(final int routeDay) { value = routeDay; }

    public static a_2 getEntries() { return $ENTRIES; }

    public int getValue() { return value; }

    public static final class Companion {
        public RouteDay from(final int routeDay) {
            for (final var state : RouteDay.values()) {
                if (state.getValue() == routeDay) {
                    return state;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(e_2 marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion(null);
}
