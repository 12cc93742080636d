/*
 * Four permission outcomes, carrying no data beyond their names; getEntries returns them as an
 * entries list.
 */
package com.renmebex.app.manager.models;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum PermissionResult {
    Granted,
    NotGranted,
    Rationale,
    Denied;

    private static final EnumEntries $ENTRIES = s_2.t(values());

    private PermissionResult() {}

    public static EnumEntries getEntries() { return $ENTRIES; }
}
