/*
 * Balloon popup for a vehicle marker, showing its nickname and driver in the TooltipPopupStyle
 * look. It stores the vehicle id as "click_vehicle" metadata, and assigning a new vehicle moves
 * the popup to that vehicle's projected coordinates.
 */
package com.renmebex.app.manager.views.map_view.extensions.base

import android.content.res.Resources
import com.rallevia.core.MapPos
import com.rallevia.core.Variant
import com.rallevia.projections.Projection
import com.rallevia.vectorelements.BalloonPopup
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.views.map_view.extensions.tooltips.TooltipPopupStyle

class MarkerBalloon(private val projection: Projection?, resources: Resources, position: MapPos, model: VehicleModel) : BalloonPopup(position, TooltipPopupStyle(resources).buildStyle(), model.nickname, model.driver) {
    var vehicle: VehicleModel = model
        set(value) {
            field = value
            // The setter does not run for the initial model, so the popup starts at the given
            // position.
            setPos(projection?.fromWgs84(MapPos(value.longitude, value.latitude)))
        }
    init {
        this.setMetaDataElement("click_vehicle", Variant(model.id.toString()))
    }
}
