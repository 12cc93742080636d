/*
 * Line style builder for the outline of the user's radius polygon: width 1, in the radius border
 * resource color converted to the map color type.
 */
package com.renmebex.app.manager.views.map_view.extensions.users

import android.content.Context
import com.rallevia.styles.LineStyleBuilder
import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.toCartoColor
import com.renmebex.app.manager.utils.useColor

class UserRadiusBorderStyle(context: Context) : LineStyleBuilder() {

    init {
        width = 1f
        color = context.useColor(R.color.user_location_radius_border).toCartoColor()
    }

}
