/*
 * Builds a vector layer over a local data source for the given projection, keeping a typed source
 * handle and a position list.
 */
package app.map.layers

import android.content.Context
import com.rallevia.core.MapPosVector
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.VectorLayer
import com.rallevia.projections.Projection

class PointVectorLayer(val context: Context, val projection: Projection): VectorLayer(LocalVectorDataSource(projection)){

    val localSource = dataSource as LocalVectorDataSource

    val positions = MapPosVector()
}
