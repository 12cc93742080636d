/*
 * Handles taps on map vector elements. A tap on a vehicle marker, recognized by string metadata
 * under click_vehicle, selects a vehicle on the UI thread. A tap on anything else focuses the map
 * on the tap position.
 */
package com.renmebex.app.manager.ui.vehicles_map.listeners

import com.rallevia.core.VariantType
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.ui.VectorElementClickInfo
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.managers.VehiclesManager
import com.renmebex.app.manager.monitors.VehicleMonitor
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity
import com.renmebex.app.manager.views.map_view.VehiclesMapView

class MarkersListener(private val activity: VehiclesMapActivity) : VectorElementEventListener() {

    override fun onVectorElementClicked(clickInfo: VectorElementClickInfo?): Boolean {
        val element = clickInfo?.vectorElement
        // Vehicle markers carry the vehicle id as string metadata
        if (element?.getMetaDataElement("click_vehicle")?.type == VariantType.VARIANT_TYPE_STRING) {
            activity.runOnUiThread {
                // In single mode the marker's id is not read; the vehicle already being monitored
                // is set on the activity again.
                if (activity.isSingleMode) {
                    val model = VehicleMonitorManager.monitor?.vehicle
                    model?.let { activity.setVehicle(it, true) }
                } else {
                    // Finds the loaded vehicle whose id equals the marker's metadata parsed as an
                    // int, so "42" matches id 42. first() requires such a vehicle to exist.
                    val model = VehiclesManager.data.first {
                        it.id == element.getMetaDataElement("click_vehicle").string.toInt()
                    }
                    VehicleMonitorManager.setMonitor(VehicleMonitor(model))
                }
            }
        } else {
            activity.findViewById<VehiclesMapView>(R.id.vehiclesMap).focusOn(clickInfo?.clickPos, 2f)
        }
        return super.onVectorElementClicked(clickInfo)
    }
}
