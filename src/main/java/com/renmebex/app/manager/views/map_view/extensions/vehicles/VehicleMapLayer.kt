/*
 * Vector layer that shows a single vehicle marker. set ignores a null model, creates the marker on
 * its first call and afterwards updates that marker's vehicle and selection. clear empties the
 * data source and forgets the marker, so the next set builds a new one.
 */
package com.renmebex.app.manager.views.map_view.extensions.vehicles

import android.content.Context
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.layers.VectorLayer
import com.rallevia.projections.Projection
import com.renmebex.app.manager.models.VehicleModel

class VehicleMapLayer(private val context: Context, private val projection: Projection?) :
    VectorLayer(LocalVectorDataSource(projection)) {

    var listener: VectorElementEventListener? = null
        set(value) {
            // Also installs the value as the layer's event listener.
            field = value; vectorElementEventListener = value
        }

    /**
     * The cast holds because the constructor passes a LocalVectorDataSource to the superclass.
     */
    private val _dataSource: LocalVectorDataSource = dataSource as LocalVectorDataSource

    var marker: VehicleMarker? = null

    fun clear() {
        _dataSource.clear()
        marker = null
    }

    fun set(model: VehicleModel?, isSelected: Boolean) {
        if (model == null) return

        if (marker == null) {
            marker = VehicleMarker(
                context,
                projection,
                model,
                isSelected
            )

            _dataSource.add(marker)
        } else {
            marker?.setVehicle(model, isSelected)
        }
    }

}
