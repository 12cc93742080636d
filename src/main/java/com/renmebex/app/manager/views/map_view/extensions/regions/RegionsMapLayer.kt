/*
 * Vector layer that shows region outlines with their names, backed by a KD-tree indexed local data
 * source. Callers pass RegionModel objects to add or addAll, and each one becomes a polygon plus a
 * text label in that source. refresh notifies the source of changes before the layer redraws.
 * Visibility is limited to the region zoom range that is set when the layer is constructed.
 */
package com.renmebex.app.manager.views.map_view.extensions.regions

import android.content.Context
import com.rallevia.core.MapPos
import com.rallevia.core.MapPosVector
import com.rallevia.core.MapRange
import com.rallevia.datasources.LocalSpatialIndexType
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.layers.VectorLayer
import com.rallevia.projections.Projection
import com.rallevia.vectorelements.Polygon
import com.renmebex.app.manager.models.RegionModel

class RegionsMapLayer(private val context: Context, private val projection: Projection?) :
    VectorLayer(
        LocalVectorDataSource(
            projection,
            LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE
        )
    ) {

    /**
     * Typed handle to the data source given to the superclass, so add, clear and notify need no
     * cast each time.
     */
    private val _dataSource: LocalVectorDataSource = dataSource as LocalVectorDataSource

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
            // Passing the value on to the layer's own listener property is what lets the assigned
            // listener receive element events.
            this.vectorElementEventListener = field
        }

    override fun refresh() {
        this._dataSource.notifyElementsChanged()
        super.refresh()
    }

    fun clear() {
        this._dataSource.clear()
    }

    fun addAll(list: ArrayList<RegionModel>) {
        for (region in list) {
            this.add(region)
        }
    }

    fun add(model: RegionModel?) {
        if (model != null) {
            val points = MapPosVector()
            // Polygon is stored as comma-separated "lon lat" pairs
            for (paths in model.polygon.split(",").map { s -> s.split(" ") }) {
                if (paths.size == 2) {
                    points.add(
                        this.projection?.fromWgs84(
                            MapPos(
                                paths[0].toDouble(),
                                paths[1].toDouble()
                            )
                        )
                    )
                }
            }
            val polygon: Polygon = RegionPolygon(model, points)
            val text = RegionText(this.context, polygon, model.name)
            this._dataSource.add(polygon)
            this._dataSource.add(text)
        }
    }
}
