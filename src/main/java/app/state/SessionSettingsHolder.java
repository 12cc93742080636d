/*
 * Groups what a settings store needs: a fixed file name, migrations, a scope, a per-instance lock,
 * and a cached value.
 */
package app.state;

import ac.l_2;

import kc.u_2;

import app.preferences.data.c_2;

public final class SessionSettingsHolder {

    public final String fileName;

    /**
     * Volatile, so a value written by one thread is seen by readers on other threads.
     */
    public volatile c_2 cachedSettings;

    public final l_2 migrations;

    public final u_2 scope;

    public final Object lock;

    public SessionSettingsHolder(l_2 migrations, u_2 scope) {
        fileName = "firebase_session_settings";
        this.migrations = migrations;
        this.scope = scope;
        lock = new Object();
    }
}
