/*
 * Text style for region names: size 14 with no stroke, scaled with screen density, colored from
 * the region_name_color resource and always turned to face the camera.
 */
package com.renmebex.app.manager.views.map_view.extensions.regions

import android.content.Context
import com.rallevia.graphics.Color
import com.rallevia.styles.BillboardOrientation
import com.rallevia.styles.TextStyleBuilder
import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.useColor

class RegionTextStyleBuilder(context: Context) : TextStyleBuilder() {

    init {
        fontSize = 14f
        strokeWidth = 0f
        setScaleWithDPI(true)
        color = Color(context.useColor(R.color.region_name_color))
        orientationMode = BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA
    }
}
