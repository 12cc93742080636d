/*
 * Names the server regions the app can target. Each constant carries a short code, returned by
 * getValue, and a base server address, returned by getEndpoint.
 */
package com.renmebex.app.manager.models;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum Endpoint {
    Localhost("lh"),
    Israel("il"),
    Mexico("mx"),
    Qa("qa"),
    Custom("cs");

    private static final EnumEntries $ENTRIES = s_2.t(values());
    private final String value;

    Endpoint(String endpoint) {
        value = endpoint;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getValue() {
        return value;
    }

    public String getEndpoint() {
        return switch (this) {
            case Qa -> "https://qa.tracking-service.example";
            case Localhost -> "https://qa-dev.tracking-service.example";
            case Mexico -> "https://www.tracking-service.example";
            // Israel and Custom share one address, so Custom has no base address of its own here.
            case Israel, Custom -> "https://www.tracking-portal.example";
        };
    }
}
