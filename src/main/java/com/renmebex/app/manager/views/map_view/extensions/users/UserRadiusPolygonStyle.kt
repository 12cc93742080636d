/*
 * Polygon style builder for the user's radius area. It fills with the radius resource color and
 * builds its outline from a new UserRadiusBorderStyle each time this builder is created.
 */
package com.renmebex.app.manager.views.map_view.extensions.users

import android.content.Context
import com.rallevia.styles.PolygonStyleBuilder
import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.toCartoColor
import com.renmebex.app.manager.utils.useColor

class UserRadiusPolygonStyle(context: Context) : PolygonStyleBuilder() {

    init {
        color = context.useColor(R.color.user_location_radius).toCartoColor()
        setLineStyle(UserRadiusBorderStyle(context).buildStyle())
    }

}
