/*
 * Keys that ManualDialogFragment maps to its manual layouts.
 */
package com.renmebex.app.manager.manual

class Manuals {
    companion object {
        const val VEHICLES      = "VEHICLES"
        const val EVENTS        = "EVENTS"
        const val NOTIFICATIONS = "NOTIFICATIONS"
    }
}
