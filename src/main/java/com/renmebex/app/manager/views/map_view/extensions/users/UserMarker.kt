/*
 * Marker for the user's position. Its position is projected from WGS84 longitude and latitude at
 * construction and again each time location is assigned.
 */
package com.renmebex.app.manager.views.map_view.extensions.users

import android.content.Context
import android.location.Location
import com.rallevia.core.MapPos
import com.rallevia.core.Variant
import com.rallevia.projections.Projection
import com.rallevia.vectorelements.Marker

class UserMarker(context: Context, private val projection: Projection?, model: Location) :
    Marker(
        projection?.fromWgs84(MapPos(model.longitude, model.latitude)),
        UserMarkerStyle(context).buildStyle()
    ) {

    init {
        setMetaDataElement("ClickText", Variant("Marker"))
    }

    var heading: Float = 0f
        set(value) {
            field = value
            // Rotation runs opposite to heading: a heading of 90 gives a rotation of 270.
            rotation = 360f - value
        }

    /**
     * Starts null even though the constructor received a location. Assigning null leaves the
     * marker where it is.
     */
    var location: Location? = null
        set(value) {
            field = value
            value?.let {
                setPos(projection?.fromWgs84(MapPos(it.longitude, it.latitude)))
            }
        }
}
