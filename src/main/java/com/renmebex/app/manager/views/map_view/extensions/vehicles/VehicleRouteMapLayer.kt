/*
 * Vector layer that draws a vehicle route as lines through projected WGS84 points. Points
 * accumulate in _linePoses across add calls until clear. Each add puts one more TraceLineStyle
 * element into the data source, built from the whole accumulated vector. isEmpty, isNotEmpty and
 * get read that vector, not the data source.
 */
package com.renmebex.app.manager.views.map_view.extensions.vehicles

import android.content.Context
import com.rallevia.core.MapPos
import com.rallevia.core.MapPosVector
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.layers.VectorLayer
import com.rallevia.projections.Projection
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.views.map_view.extensions.traces.TraceLineStyle

class VehicleRouteMapLayer(private val context: Context, private val projection: Projection?) :
    VectorLayer(LocalVectorDataSource(projection)) {

    private val _linePoses = MapPosVector()

    private val _dataSource: LocalVectorDataSource = dataSource as LocalVectorDataSource

    var listener: VectorElementEventListener? = null
        set(value) {
            field = value; vectorElementEventListener = value
        }

    val isEmpty: Boolean
        get() = _linePoses.size() <= 0

    val isNotEmpty: Boolean
        get() = _linePoses.size() > 0

    fun clear() {
        _linePoses.clear()
        _dataSource.clear()
    }

    fun add(list: ArrayList<VehicleRoutePointModel>) {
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

        // For example, after add calls with 3 and then 2 points, the second element receives the
        // vector holding all 5 points. The first element stays in the data source.
        _dataSource.add(
            TraceLineStyle(
                context,
                _linePoses
            )
        )

    }

    operator fun get(position: Int): MapPos? {
        // Returns null for an index at or past the end, e.g. position 5 when 5 points are held.
        return if (_linePoses.size() > position)
            _linePoses[position]
        else
            null
    }

}
