/*
 * Reacts to GpsManager connection events for VehicleDetailsActivity; only the GPS-enabled event
 * does anything.
 */
package com.renmebex.app.manager.ui.vehicle_details_new.listeners

import com.renmebex.app.manager.managers.GpsManager
import com.renmebex.app.manager.ui.vehicle_details_new.VehicleDetailsActivity

class GpsManagerListener(private val activity: VehicleDetailsActivity) : GpsManager.IGpsManagerListener {

    override fun onConnected() {
    }

    override fun onSettingsChangeUnavailable() {
    }

    override fun onConnectionSuspended() {
    }

    override fun onConnectionFailed() {
    }

    /**
     * Tracking starts on the activity's own gpsManager before the activity's tracking flow runs,
     * and the button is marked selected only afterwards.
     */
    override fun onGpsEnabled() {
        activity.gpsManager.startTracking()
        activity.onStartTracking()

        activity.setTrackingButtonSelected(true)
    }

}
