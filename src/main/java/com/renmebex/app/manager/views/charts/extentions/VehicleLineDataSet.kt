/*
 * Line chart data set styled once in its constructor: no icons or value labels, a line of width 1
 * colored from R.color.selected_bg, and cubic Bézier smoothing.
 */
package com.renmebex.app.manager.views.charts.extentions

import android.content.Context
import android.graphics.Color

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.useColor

class VehicleLineDataSet(context: Context, values: ArrayList<Entry>, label: String) : LineDataSet(values, label) {
    init {
        // drawing
        setDrawIcons(false)
        setDrawValues(false)

        // style
        setColor(context.useColor(R.color.selected_bg))
        setCircleColor(Color.BLACK)
        setDrawCircles(false)
        setLineWidth(1f)
        setCircleRadius(3f)
        setDrawCircleHole(true)
        setFormLineWidth(1f)
        setFormSize(15f)
        setValueTextSize(9f)

        // fill
        setDrawFilled(false)
        // CUBIC_BEZIER curves the line between entries instead of joining them with straight
        // segments.
        mode = Mode.CUBIC_BEZIER
        fillColor = context.useColor(R.color.selected_bg)
    }
}
