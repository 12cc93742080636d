/*
 * Builds one IntentFilter per app broadcast action, for registering receivers. Each action string
 * equals the one of the same name in Intents and Receivers. That match is what lets a broadcast
 * sent with those Intents reach a receiver registered with these filters. Changing a string in
 * only one place stops delivery.
 */
package com.renmebex.app.manager.constants

import android.content.IntentFilter

class IntentFilters
{
    companion object
    {
        val RECEIVE_JSON = IntentFilter("com.renmebex.app.manager.RECEIVE_JSON")
        val DISPLAY_FIELD = IntentFilter("com.renmebex.app.manager.DISPLAY_FIELD")
        val LANGUAGE_CHANGED = IntentFilter("com.renmebex.app.manager.LANGUAGE_CHANGED")
        val LOCATION_CHANGED = IntentFilter("com.renmebex.app.manager.LOCATION_CHANGED")
        val TRACKING_STARTED = IntentFilter("com.renmebex.app.manager.TRACKING_STARTED")
        val TRACKING_STOPPED = IntentFilter("com.renmebex.app.manager.TRACKING_STOPPED")
        val TRACKING_KEPT = IntentFilter("com.renmebex.app.manager.TRACKING_KEPT")
        val TRACKING_CANCELLED = IntentFilter("com.renmebex.app.manager.TRACKING_CANCELLED")
    }
}
