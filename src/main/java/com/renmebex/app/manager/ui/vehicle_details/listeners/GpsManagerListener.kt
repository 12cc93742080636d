/*
 * Reacts to GpsManager status events for the vehicle details screen. Only the GPS-enabled event
 * does anything; connection events and unavailable settings changes are ignored.
 */
package com.renmebex.app.manager.ui.vehicle_details.listeners

import com.renmebex.app.manager.managers.GpsManager
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity

class GpsManagerListener(private val activity: VehicleDetailsActivity) : GpsManager.IGpsManagerListener {

    override fun onConnected() {

    }

    override fun onConnectionSuspended() {

    }

    override fun onConnectionFailed() {

    }

    /**
     * Once GPS is on, tracking starts on the activity's manager before the activity's tracking
     * flow runs and the button is marked selected.
     */
    override fun onGpsEnabled() {
        activity.gpsManager.startTracking()
        activity.onStartTracking()
        activity.setTrackingButtonSelected(true)
    }

    override fun onSettingsChangeUnavailable() {

    }
}
