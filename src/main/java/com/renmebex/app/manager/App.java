package com.renmebex.app.manager;

import android.app.Application;

import app.settings.AppPrefs;

/**
 * The application: opens the settings store that every screen and service reads through {@link AppPrefs}.
 */
public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.prefs = getSharedPreferences("PREFS_FILENAME", MODE_PRIVATE);
    }
}
