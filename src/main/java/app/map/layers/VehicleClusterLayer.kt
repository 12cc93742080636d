/*
 * Shows vehicles as clustered markers over a local data source, clustering up to zoom 17 at
 * minimum distance 30, and keeps one marker per vehicle id.
 */
package app.map.layers

import android.content.Context
import com.rallevia.datasources.LocalVectorDataSource
import com.rallevia.layers.ClusteredVectorLayer
import com.rallevia.layers.VectorElementEventListener
import com.rallevia.projections.Projection
import com.renmebex.app.manager.models.VehicleModel

class VehicleClusterLayer(
    val context: Context,
    val projection: Projection
): ClusteredVectorLayer(LocalVectorDataSource(projection), ClusterStyleBuilder(context)){

    val localSource = dataSource as LocalVectorDataSource
    val markersById: HashMap<Int, VehicleMarker> = HashMap()

    var eventListener: VectorElementEventListener? = null

    init {
       setMaximumClusterZoom(17f)
       setMinimumClusterDistance(30f)
    }

    fun addOrUpdateVehicle(data: VehicleModel){
        var marker: VehicleMarker? = markersById[data.id]
        // A new id creates a marker and records it in both markersById and the source; a repeated
        // id only updates that marker, so repeat calls add no second one.
        if (marker == null){
            marker = VehicleMarker(context, projection, data.markerModel)
            markersById[data.id] = marker
            localSource.add(marker)
        }else{
            marker.update(data.markerModel)
        }
    }
}
