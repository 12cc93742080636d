/*
 * Abstract base layer that shows one balloon marker per vehicle, visible only within the region
 * zoom range. markers maps each vehicle id to its balloon, so repeated add calls for the same id
 * update that balloon instead of adding a duplicate. clear empties both the map and the data
 * source so they stay in step. Subclasses reach the data source through mDataSource.
 */
package com.renmebex.app.manager.views.map_view.extensions.tooltips

import android.content.Context
import com.rallevia.core.MapPos
import com.rallevia.core.MapRange
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.layers.VectorLayer
import com.rallevia.projections.Projection
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.views.map_view.extensions.base.MarkerBalloon
import com.renmebex.app.manager.views.map_view.extensions.regions.RegionMapRange

abstract class TooltipsMapLayer(
    protected val context: Context,
    protected val projection: Projection?
) :
    VectorLayer(
        LocalVectorDataSource(
            projection
        )
    ) {

    protected val mDataSource: LocalVectorDataSource = dataSource as LocalVectorDataSource

    var zoomRange: MapRange
        get() = this.visibleZoomRange
        set(value) {
            this.visibleZoomRange = value
        }

    init {
        this.zoomRange = RegionMapRange()
    }

    var listener: VectorElementEventListener? = null
        set(value) {
            field = value
            this.vectorElementEventListener = field
        }

    private val markers = mutableMapOf<Int, MarkerBalloon>()

    fun clear() {
        markers.clear()
        this.mDataSource.clear()
    }

    fun add(model: VehicleModel?) {
        if (model != null) {
            val marker = markers[model.id]
            if (marker == null) {
                val balloon = MarkerBalloon(this.projection, context.resources, projection!!.fromWgs84(MapPos(model.longitude, model.latitude)), model)
                markers[model.id] = balloon
                this.mDataSource.add(balloon)
            } else {
                // For example, a second add with id 7 only swaps the vehicle on the balloon made
                // by the first call; its position stays the one computed when it was created.
                marker.vehicle = model
            }
        }
    }
}
