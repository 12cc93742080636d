/*
 * Handles a tapped route point by moving the monitored vehicle's latitude, longitude and heading
 * to that point, then tells the panel's listener which point was chosen.
 */
package com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners

import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.VehicleRecentTripPanel
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.adapters.RecentTripAdapter

class RecentTripAdapterListener(private val panel: VehicleRecentTripPanel) : RecentTripAdapter.IListener
{
    override fun onSelected(data: VehicleRoutePointModel) {
        // Without a known location the vehicle keeps its current position, but the panel listener
        // below is still notified.
        if (data.isLocationKnown) {
            VehicleMonitorManager.monitor?.vehicle?.latitude = data.latitude
            VehicleMonitorManager.monitor?.vehicle?.longitude = data.longitude
            VehicleMonitorManager.monitor?.vehicle?.heading = data.heading
        }
        panel.listener?.onRecentTripSelected(data)
    }

    override fun onPublishedResults(isEmpty: Boolean) { }
}
