/*
 * Toggles the panel between only event points and all points based on its current filterState; any
 * other state value does nothing.
 */
package com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners

import android.view.View
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.VehicleRecentTripPanel

class RecentTripFilterClickListener(private val panel: VehicleRecentTripPanel) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when(panel.filterState) {
            "-1" -> panel.showOnlyEvents()
            "1"  -> panel.showAllPoints()
        }
    }
}
