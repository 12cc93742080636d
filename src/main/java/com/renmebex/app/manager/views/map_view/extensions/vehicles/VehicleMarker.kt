/*
 * Map marker for one vehicle that carries the vehicle model and its selection state. The
 * constructor places and rotates it from the model. setVehicle repeats that for updates, but
 * rebuilds the style only when the tracked or selected state can change the bitmap. deselect
 * changes only the selection and style, without new vehicle data.
 */
package com.renmebex.app.manager.views.map_view.extensions.vehicles

import android.content.Context
import com.rallevia.core.MapPos
import com.rallevia.core.Variant
import com.rallevia.projections.Projection
import com.rallevia.vectorelements.Marker
import com.renmebex.app.manager.managers.TrackingManager
import com.renmebex.app.manager.models.VehicleModel

class VehicleMarker(
    private val context: Context,
    private val projection: Projection?,
    private val model: VehicleModel,
    selected: Boolean
) : Marker(
    projection?.fromWgs84(MapPos(model.longitude, model.latitude)),
    VehicleMarkerStyle(context, model, selected).buildStyle()
) {

    var vehicle = model
        private set
    /**
     * The initializer sets this to false first. The first init block then copies the constructor's
     * selected value, because initializers and init blocks run in declaration order.
     */
    var isSelected = false
        private set

    init {
        this.isSelected = selected
    }

    init {
        id = model.id.toLong()
        // Heading becomes the opposite rotation: a heading of 30 gives 330.
        rotation = 360f - vehicle.heading.toFloat()
        setStyle(VehicleMarkerStyle(context, model, selected).buildStyle())
        setPos(projection?.fromWgs84(MapPos(vehicle.longitude, vehicle.latitude)))
        // Stores the vehicle id as text under the click_vehicle metadata key.
        setMetaDataElement("click_vehicle", Variant(model.id.toString()))
    }

    fun setVehicle(vehicle: VehicleModel, selected: Boolean) {
        // Captured before it is overwritten, so a change from selected to unselected still
        // triggers a style rebuild.
        val wasSelected = isSelected
        this.vehicle = vehicle
        isSelected = selected

        rotation = 360f - vehicle.heading.toFloat()

        setPos(projection?.fromWgs84(MapPos(vehicle.longitude, vehicle.latitude)))

        // The id here and the style below both come from the model passed at construction. The
        // vehicle argument only supplies rotation and position.
        val id = model.id
        // The style is rebuilt only for the tracked vehicle or one that is or was selected.
        if (id == TrackingManager.vehicle?.id || isSelected || wasSelected) {
            setStyle(VehicleMarkerStyle(context, model, selected).buildStyle())
        }

    }

    fun deselect() {
        // When the marker is already unselected, no style is rebuilt.
        if (isSelected) {
            isSelected = false
            setStyle(VehicleMarkerStyle(context, model, false).buildStyle())
        }
    }

}
