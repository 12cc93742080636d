/*
 * Clustered vector layer holding one VehicleMarker per vehicle id, with grouping handled by
 * VehiclesCluster. vehicleMarkers mirrors the data source, so add can find an existing marker and
 * update it instead of adding a second one for the same id. clear must therefore empty both
 * together.
 */
package com.renmebex.app.manager.views.map_view.extensions.vehicles

import android.content.Context
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.ClusteredVectorLayer
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.projections.Projection
import com.renmebex.app.manager.models.VehicleModel

class VehiclesMapLayer(private val context: Context, private val projection: Projection?) :
    ClusteredVectorLayer(
        LocalVectorDataSource(projection),
        VehiclesCluster(context)
    ) {

    private val _dataSource: LocalVectorDataSource = dataSource as LocalVectorDataSource

    init {
        maximumClusterZoom = 18f
    }

    var listener: VectorElementEventListener? = null
        set(value) {
            field = value; vectorElementEventListener = value
        }

    /**
     * Keyed by VehicleModel.id. get returns null for an id that was never added or was dropped by
     * clear.
     */
    private val vehicleMarkers = mutableMapOf<Int, VehicleMarker>()

    fun clear() {
        _dataSource.clear()
        vehicleMarkers.clear()
    }

    fun add(model: VehicleModel, selected: Boolean) {
        val marker = vehicleMarkers[model.id]
        if (marker == null) {
            val markerToAdd = VehicleMarker(context, projection, model, selected)
            vehicleMarkers[model.id] = markerToAdd
            _dataSource.add(markerToAdd)

        } else {
            marker.setVehicle(model, selected)
        }
    }

    operator fun get(key: Int): VehicleMarker? {
        return vehicleMarkers[key]
    }

    /**
     * Calls deselect on every marker, and only markers currently selected rebuild their style. A
     * tracked marker keeps the tracking bitmap, because the style checks tracking before
     * selection.
     */
    fun removeSelection() {
        vehicleMarkers.forEach {
            it.value.deselect()
        }
    }

}
