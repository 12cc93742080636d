/*
 * Handles GPS manager callbacks for the vehicles list screen. Once GPS is enabled, it starts
 * location tracking and then tells the activity; the other connection callbacks do nothing.
 */
package com.renmebex.app.manager.ui.vehicles.listeners

import com.renmebex.app.manager.managers.GpsManager
import com.renmebex.app.manager.ui.vehicles.VehiclesActivity

class GpsManagerListener(private val activity: VehiclesActivity) :
    GpsManager.IGpsManagerListener {

    override fun onGpsEnabled() {
        activity.gpsManager.startTracking()
        activity.onStartTracking()
    }

    override fun onConnected() {
    }
    override fun onConnectionFailed() {
    }

    override fun onConnectionSuspended() {
    }

    override fun onSettingsChangeUnavailable() {
    }

}
