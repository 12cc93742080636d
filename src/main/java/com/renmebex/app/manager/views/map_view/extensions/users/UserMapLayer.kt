/*
 * Keeps at most one user marker and one radius polygon in an editable vector layer that is backed
 * by its own local data source. set and setPolygon create their element on the first call and
 * afterwards only move it, so repeated location updates reuse the same map elements. clear and
 * removePolygon drop both the element and the cached reference, so the next call builds a fresh
 * one.
 */
package com.renmebex.app.manager.views.map_view.extensions.users

import android.content.Context
import android.location.Location
import com.rallevia.core.MapRange
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.EditableVectorLayer
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.projections.Projection

class UserMapLayer(private val context: Context, private val projection: Projection?) : EditableVectorLayer(
    LocalVectorDataSource(projection)
) {

    /**
     * The cast holds because the constructor always passes a LocalVectorDataSource to the
     * superclass.
     */
    private val _dataSource: LocalVectorDataSource = dataSource as LocalVectorDataSource

    var listener: VectorElementEventListener? = null
        set(value) {
            // Also installs the value as the layer's own event listener, so assigning this
            // property is what connects click handling.
            field = value; vectorElementEventListener = value
        }

    private var marker: UserMarker? = null
    private var polygon: UserTrackingPolygon? = null

    var zoomRange: MapRange
        get() = visibleZoomRange
        set(value) {
            visibleZoomRange = value
        }

    fun clear() {
        _dataSource.clear()
        // The references must be reset along with the data source. Otherwise later calls would
        // move elements that are no longer in it instead of adding new ones.
        marker = null
        polygon = null
    }

    /**
     * Creates and adds the marker when none is shown; later calls move that same marker.
     */
    fun set(location: Location) {
        if (marker == null) {
            marker = UserMarker(context, projection, location)
            _dataSource.add(marker)

        } else {
            marker?.location = location
        }
    }

    fun setPolygon(location: Location) {
        if (polygon == null) {
            polygon = UserTrackingPolygon(context, projection, location)
            _dataSource.add(polygon)

        } else {
            polygon?.location = location
        }
    }

    fun removePolygon() {
        polygon?.let { _dataSource.remove(it) }
        polygon = null
    }
}
