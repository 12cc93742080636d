package com.renmebex.app.manager.models;

import qb.s_2;

import app.enums.a_2;

/**
 * Constants carry no stored value, so they are told apart only by identity and order.
 */
public enum PermissionResult {
    Granted,
    NotGranted,
    Rationale,
    Denied;

    private static final a_2 $ENTRIES = s_2.t(values());

    private PermissionResult() {}

    public static a_2 getEntries() { return $ENTRIES; }
}
