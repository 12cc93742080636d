/*
 * Puts an editable vector layer over a new local data source in the given projection, and exposes
 * that source with its concrete type alongside optional style and selection-style slots.
 */
package app.map.layer

import android.content.Context
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.EditableVectorLayer
import com.rallevia.projections.Projection

class LocalVectorLayer constructor(val context: Context, val projection: Projection) : EditableVectorLayer(LocalVectorDataSource(projection)) {
    var styleCache: StyleCache? = null
    var selectionStyle: SelectionStyle? = null

    val localDataSource: LocalVectorDataSource = getDataSource() as LocalVectorDataSource
}
