/*
 * Accumulates trace points into one projected vector and adds a TraceLineStyle element over them
 * on each add. It calls notifyElementsChanged on the data source after clear, after add and before
 * every refresh. Emptiness and indexed access read the point vector rather than the data source.
 */
package com.renmebex.app.manager.views.map_view.extensions.vehicles

import android.content.Context
import com.rallevia.core.MapPos
import com.rallevia.core.MapPosVector
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.layers.VectorLayer
import com.rallevia.projections.Projection
import com.renmebex.app.manager.models.VehicleTracePointModel
import com.renmebex.app.manager.views.map_view.extensions.traces.TraceLineStyle

class VehicleTraceMapLayer(private val context: Context, private val projection: Projection?) :
    VectorLayer(LocalVectorDataSource(projection)) {

    private val _linePoses = MapPosVector()

    private val _dataSource: LocalVectorDataSource = dataSource as LocalVectorDataSource

    var listener: VectorElementEventListener? = null
        set(value) {
            field = value; vectorElementEventListener = value
        }

    override fun refresh() {
        _dataSource.notifyElementsChanged()
        super.refresh()
    }

    val isEmpty: Boolean
        get() = _linePoses.size() <= 0

    val isNotEmpty: Boolean
        get() = _linePoses.size() > 0

    fun clear() {
        _linePoses.clear()
        _dataSource.clear()
        _dataSource.notifyElementsChanged()
    }

    /**
     * Each call appends the new points to those already collected and adds another element over
     * the whole vector. Only clear resets the collected points.
     */
    fun add(list: ArrayList<VehicleTracePointModel>) {
        list.forEach {
            _linePoses.add(
                projection?.fromWgs84(
                    MapPos(
                        it.longitude,
                        it.latitude
                    )
                )
            )
        }

        _dataSource.add(TraceLineStyle(context, _linePoses))
        _dataSource.notifyElementsChanged()
    }

    operator fun get(position: Int): MapPos? {
        // Returns null when position is at or beyond the number of collected points.
        return if (_linePoses.size() > position)
            _linePoses[position]
        else
            null
    }

}
