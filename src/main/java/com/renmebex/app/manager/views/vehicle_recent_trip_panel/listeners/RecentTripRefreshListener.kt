/*
 * Reloads route points when the user swipes to refresh, reusing one VehicleRoutePointsListener for
 * every refresh.
 */
package com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.GetVehicleRoutePointsModel
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.VehicleRecentTripPanel

class RecentTripRefreshListener(private val panel: VehicleRecentTripPanel) : SwipeRefreshLayout.OnRefreshListener
{
    private val listener = VehicleRoutePointsListener(panel)

    override fun onRefresh() {
        // With no monitored vehicle the id -1 is still sent. A recentDays of -1 is sent as 0 days
        // with the today flag set, so -1 becomes (0, true) while 3 becomes (3, false).
        Repository.vehicles.getVehicleRoutePoints(
            GetVehicleRoutePointsModel(
                VehicleMonitorManager.monitor?.vehicle?.id ?: -1,
                if (panel.recentDays == -1) 0 else panel.recentDays,
                panel.recentDays == -1),
            listener)
    }
}
