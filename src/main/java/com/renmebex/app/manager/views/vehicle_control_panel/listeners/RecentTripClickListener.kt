/*
 * Toggles the control panel's recent-trip mode on each click. Entering the mode selects its
 * button, resets the trace button, shows and loads the trip panel and slides the panel up. Leaving
 * it resets the button and hides the panel. Both paths notify the panel's listener and do nothing
 * when the monitor or its vehicle is null.
 */
package com.renmebex.app.manager.views.vehicle_control_panel.listeners

import android.view.View
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.VehicleRecentTripPanel

class RecentTripClickListener(private val view: VehicleControlPanel): View.OnClickListener {
    override fun onClick(v: View?) {
        if (view.getMode() == VehicleControlPanel.Mode.RECENT_TRIP) {
            disable()
        } else {
            enable()
        }
    }

    private fun enable() {
        // The vehicle value itself is unused: it only gates the block, so a click with no
        // monitored vehicle changes nothing.
        VehicleMonitorManager.getMonitor()?.getVehicle()?.let {
            view.setMode(VehicleControlPanel.Mode.RECENT_TRIP)
            view.resetStartTraceBtn()
            view.selectRecentTripBtn()
            view.showRecentTripPanel()
            view.findViewById<VehicleRecentTripPanel>(R.id.recentTripPanel).load()
            view.slideUp()
            view.getListener()?.onRecentTripStarted()
        }
    }

    private fun disable() {
        VehicleMonitorManager.getMonitor()?.getVehicle()?.let {
            view.setMode(VehicleControlPanel.Mode.NONE)
            view.resetRecentTripBtn()
            view.hideRecentTripPanel()
            view.getListener()?.onRecentTripStopped()
        }
    }
}
