/*
 * Report time ranges, each with an integer code, a title string and a short period code.
 * Companion.from maps an integer back to a range and defaults to Today.
 */
package com.renmebex.app.manager.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.renmebex.app.manager.worldfleetii.R;

import java.util.NoSuchElementException;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum ReportRange {
    /**
     * Declaration order differs from the codes here: Yesterday comes first but has code 1, and
     * Today has 0, so ordinal and getValue disagree for these two.
     */
    Yesterday(1),
    Today(0),
    ThisWeek(2),
    PrevWeek(3),
    ThisMonth(4),
    LastMonth(5);

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final int value;

    ReportRange(int reportDate) { value = reportDate; }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public int getValue() { return value; }

    public int getTitle() {
        return switch (this) {
            case Today -> R.string.today;
            case Yesterday -> R.string.yesterday;
            case ThisWeek -> R.string.this_week;
            case PrevWeek -> R.string.last_week;
            case ThisMonth -> R.string.this_month;
            case LastMonth -> R.string.last_month;
        };
    }

    public String getCode() {
        return switch (this) {
            // The letters name the period (d for day, w for week, m for month), and a leading
            // minus selects the previous one, so PrevWeek is "-w".
            case Today -> "d";
            case Yesterday -> "-d";
            case ThisWeek -> "w";
            case PrevWeek -> "-w";
            case ThisMonth -> "m";
            case LastMonth -> "-m";
        };
    }

    public static final class Companion {
        // Falls back to Today when no range has the given value.
        public ReportRange from(final int reportDate) {
            try {
                for (final var date : ReportRange.values()) {
                    // For example, from(5) returns LastMonth, while from(9) matches nothing and
                    // the catch below returns Today.
                    if (date.getValue() == reportDate) {
                        return date;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            } catch (Exception e) {
                return Today;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion(null);
}
