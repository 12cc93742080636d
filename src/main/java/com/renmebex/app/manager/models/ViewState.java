/*
 * Screen states for nothing shown, waiting and a message, with codes 0 to 2 that match declaration
 * order. Each state has a predicate, but only None and Wait have negations.
 */
package com.renmebex.app.manager.models;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum ViewState {
    None(0),
    Wait(1),
    Message(2);

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final int value;

    ViewState(final int viewState) { value = viewState; }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public int getValue() { return value; }

    public boolean isNone() { return this == None; }
    public boolean isNotNone() { return !isNone(); }
    public boolean isWait() { return this == Wait; }
    public boolean isNotWait() { return !isWait(); }
    public boolean isMessage() { return this == Message; }
}
