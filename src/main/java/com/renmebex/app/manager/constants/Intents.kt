/*
 * Prebuilt Intents for the app's broadcast actions, each string equal to the one of the same name
 * in IntentFilters and Receivers. Each Intent is a single shared object, so any extras put on it
 * stay there for later senders.
 */
package com.renmebex.app.manager.constants

import android.content.Intent

class Intents
{
    companion object
    {
        val RECEIVE_JSON = Intent("com.renmebex.app.manager.RECEIVE_JSON")
        val DISPLAY_FIELD = Intent("com.renmebex.app.manager.DISPLAY_FIELD")
        val LANGUAGE_CHANGED = Intent("com.renmebex.app.manager.LANGUAGE_CHANGED")
        val LOCATION_CHANGED = Intent("com.renmebex.app.manager.LOCATION_CHANGED")
        val TRACKING_STARTED = Intent("com.renmebex.app.manager.TRACKING_STARTED")
        val TRACKING_STOPPED = Intent("com.renmebex.app.manager.TRACKING_STOPPED")
        val TRACKING_KEPT = Intent("com.renmebex.app.manager.TRACKING_KEPT")
        val TRACKING_CANCELLED = Intent("com.renmebex.app.manager.TRACKING_CANCELLED")
    }
}
