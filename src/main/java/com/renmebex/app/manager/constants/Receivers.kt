/*
 * The broadcast action names as string constants for comparing with an incoming intent's action.
 * Each must stay equal to the string of the same name in Intents and IntentFilters, or a received
 * action will not be recognized.
 */
package com.renmebex.app.manager.constants

class Receivers
{
    companion object
    {
        const val RECEIVE_JSON = "com.renmebex.app.manager.RECEIVE_JSON"
        const val DISPLAY_FIELD = "com.renmebex.app.manager.DISPLAY_FIELD"
        const val LANGUAGE_CHANGED = "com.renmebex.app.manager.LANGUAGE_CHANGED"
        const val LOCATION_CHANGED = "com.renmebex.app.manager.LOCATION_CHANGED"
        const val TRACKING_STARTED = "com.renmebex.app.manager.TRACKING_STARTED"
        const val TRACKING_STOPPED = "com.renmebex.app.manager.TRACKING_STOPPED"
        const val TRACKING_KEPT = "com.renmebex.app.manager.TRACKING_KEPT"
        const val TRACKING_CANCELLED = "com.renmebex.app.manager.TRACKING_CANCELLED"
    }
}
