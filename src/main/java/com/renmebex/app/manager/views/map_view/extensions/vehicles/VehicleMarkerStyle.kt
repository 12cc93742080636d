/*
 * Marker style builder for vehicles. It sets a fixed size of 55 with a matching click size, an
 * animation from VehicleMarkerAnimation, ground orientation and an anchor at (0.2, 0.2), and picks
 * a bitmap from the vehicle's state.
 */
package com.renmebex.app.manager.views.map_view.extensions.vehicles

import android.content.Context
import com.rallevia.styles.BillboardOrientation
import com.rallevia.styles.MarkerStyleBuilder
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.TrackingManager
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.utils.drawableToCartoBitmap
import com.renmebex.app.manager.utils.useDrawable

class VehicleMarkerStyle(
    private val context: Context,
    private val model: VehicleModel,
    selected: Boolean
) : MarkerStyleBuilder() {

    init {
        size = 55f
        clickSize = 55f
        setAnimationStyle(VehicleMarkerAnimation().buildStyle())

        orientationMode = BillboardOrientation.BILLBOARD_ORIENTATION_GROUND
        setAnchorPoint(0.2f, 0.2f)
        setMarker(selected)
    }

    /**
     * Bitmap precedence: the vehicle whose id matches TrackingManager's vehicle gets the tracking
     * icon even when selected; otherwise a selected vehicle gets the selected icon; otherwise the
     * default icon is used. If useDrawable yields null in the selected or default case, no bitmap
     * is set.
     */
    private fun setMarker(selected: Boolean) {
        val id = model.id
        if (id == TrackingManager.vehicle?.id) {
            setBitmap(context.drawableToCartoBitmap(R.drawable.ic_tracking_vehicle_marker))

        } else if (selected) {
            context.useDrawable(R.drawable.ic_selected_marker)?.let {
                setBitmap(context.drawableToCartoBitmap(it))
            }

        } else {
            context.useDrawable(R.drawable.ic_vehicle_marker)?.let {
                setBitmap(context.drawableToCartoBitmap(it))
            }
        }
    }

}
