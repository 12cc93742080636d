/*
 * Wraps a layout holding a VehiclePieChart and exposes that chart's timeBreakDown as its own
 * property. Every constructor inflates the layout first, and the attribute constructors then open
 * the styleable set.
 */
package com.renmebex.app.manager.views.vehicle_pie_chart_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.VehicleTimeBreakDown
import com.renmebex.app.manager.views.charts.VehiclePieChart

class VehiclePieChartView : LinearLayout {
    /**
     * Each get and set looks the chart up by id instead of caching it, so the property works only
     * after init has inflated the layout.
     */
    var timeBreakDown: VehicleTimeBreakDown?
        get() = this.findViewById<VehiclePieChart>(R.id.vehiclePieChart).timeBreakDown
        set(mValue) {
            this.findViewById<VehiclePieChart>(R.id.vehiclePieChart).timeBreakDown = mValue
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        setAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
        setAttrs(attrs)
    }

    private fun init() {
        inflate(context, R.layout.vehicle_pie_chart_view, this)
    }

    private fun setAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VehiclePieChartView)
        typedArray.recycle()
    }
}
