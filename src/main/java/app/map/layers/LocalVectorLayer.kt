/*
 * Holds a vector layer over a local data source built on the given projection, exposing that
 * source typed, with optional marker and listener slots.
 */
package app.map.layers

import android.content.Context
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.layers.VectorLayer
import com.rallevia.projections.Projection

class LocalVectorLayer(val context: Context, val projection: Projection): VectorLayer(LocalVectorDataSource(projection)){

    /**
     * The cast holds because the constructor passed this type.
     */
    val localSource = dataSource as LocalVectorDataSource
    var marker: VehicleMarker? = null
    var eventListener: VectorElementEventListener? = null
}
