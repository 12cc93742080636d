/*
 * Drives GPS setup for the vehicles map. A connected location client leads to a request to enable
 * GPS, and once GPS is enabled tracking starts; the activity is only told if its tracking was
 * already started.
 */
package com.renmebex.app.manager.ui.vehicles_map.listeners

import com.renmebex.app.manager.managers.GpsManager
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity

class GpsManagerListener(private val view: VehiclesMapActivity) :
    GpsManager.IGpsManagerListener {

    override fun onGpsEnabled() {
        view.gpsManager.startTracking()

        if (view.isTrackingStarted) {
            view.onStartTracking()
        }
    }

    override fun onConnected() {
        view.gpsManager.enableGps()
    }

    override fun onConnectionFailed() {
    }

    override fun onConnectionSuspended() {
    }

    override fun onSettingsChangeUnavailable() {
    }

}
