/*
 * Configures a line style builder for traces: a line of width 6 in the dark purple resource color,
 * patterned with the arrow drawable and drawn with round joins.
 */
package com.renmebex.app.manager.views.map_view.extensions.traces

import android.content.Context
import com.rallevia.graphics.Color
import com.rallevia.styles.LineJoinType
import com.rallevia.styles.LineStyleBuilder
import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.drawableToCartoBitmap
import com.renmebex.app.manager.utils.useColor

class TraceStyleBuilder(context: Context) : LineStyleBuilder() {

    init {
        setWidth(6f)
        setColor(Color(context.useColor(R.color.polyline_purple_dark)))
        setBitmap(context.drawableToCartoBitmap(R.drawable.arrow_for_map))
        setLineJoinType(LineJoinType.LINE_JOIN_TYPE_ROUND)
    }

}
