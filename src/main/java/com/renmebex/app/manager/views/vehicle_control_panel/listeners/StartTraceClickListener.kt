/*
 * Toggles trace mode on each click, keeping the panel's UI, its listener and the monitor's tracing
 * in step. Enabling also resets the recent-trip button and hides that panel, so the two modes
 * exclude each other.
 */
package com.renmebex.app.manager.views.vehicle_control_panel.listeners

import android.view.View
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel

class StartTraceClickListener(private val panel: VehicleControlPanel) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (panel.getMode() == VehicleControlPanel.Mode.TRACE) {
            disable()
        } else {
            enable()
        }
    }

    private fun enable() {
        // Unlike the recent-trip toggle, only a monitor is required here, not a vehicle. Tracing
        // starts after the UI and listener are updated.
        VehicleMonitorManager.getMonitor()?.let {
            panel.setMode(VehicleControlPanel.Mode.TRACE)
            panel.resetRecentTripBtn()
            panel.selectStartTraceBtn()
            panel.hideRecentTripPanel()
            panel.getListener()?.onTraceStarted()
            it.startTracing()
        }
    }

    private fun disable() {
        VehicleMonitorManager.getMonitor()?.let {
            panel.setMode(VehicleControlPanel.Mode.NONE)
            panel.resetStartTraceBtn()
            panel.getListener()?.onTraceStopped()
            it.stopTracing()
        }
    }
}
