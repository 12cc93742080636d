/*
 * Chooses between All and Vehicle for a report, with integer codes 0 and 1 that match declaration
 * order.
 */
package com.renmebex.app.manager.models;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum ReportMode {
    All(0),
    Vehicle(1);

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final int value;

    ReportMode(final int reportRange) { value = reportRange; }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public int getValue() { return value; }
}
