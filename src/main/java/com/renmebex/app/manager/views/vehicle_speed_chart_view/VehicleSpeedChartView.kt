/*
 * Draws a vehicle's speeds as a line chart next to a speed label, and inflates its layout in every
 * constructor. Assigning speeds drives each update: it rewrites the label, turns the list into
 * chart entries with pm on the x axis and sp on the y axis, then replays the chart's animation.
 * Until a list is assigned, the label shows "--".
 */
package com.renmebex.app.manager.views.vehicle_speed_chart_view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.models.VehicleSpeedModel
import com.renmebex.app.manager.views.charts.VehicleLineChart
import com.renmebex.app.manager.views.charts.extentions.VehicleLineDataSet

class VehicleSpeedChartView : RelativeLayout {
    /**
     * The label takes sp from the entry with the largest pm. For readings at pm 10 and pm 20, it
     * shows the pm 20 speed. An empty list shows "--", with the unit picked from
     * CurrentUser.distanceUnit at each assignment.
     */
    var speeds: ArrayList<VehicleSpeedModel> = arrayListOf()
        set(value) {
            field = value
            findViewById<TextView>(R.id.vehicleAverageSpeed).text =
                if (CurrentUser.distanceUnit.contains("Km")) context.getString(R.string.speed_km_h, value.maxByOrNull { it.pm }?.sp?.toString() ?: "--")
                else context.getString(R.string.speed_ml_h, value.maxByOrNull { it.pm }?.sp?.toString() ?: "--")
            setDataChart(value)
            // The animation runs after the new data set is added, so the fresh line is drawn over
            // 335 ms.
            findViewById<VehicleLineChart>(R.id.vehicleLineChart).animateX(335)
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
        // Inflation must come first, because every later findViewById here and in the setter needs
        // these child views.
        inflate(context, R.layout.vehicle_speed_chart_view, this)

        findViewById<TextView>(R.id.vehicleAverageSpeed).text =
            if (CurrentUser.distanceUnit.contains("Km")) context.getString(R.string.speed_km_h, "--")
            else context.getString(R.string.speed_ml_h, "--")
    }

    private fun setAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VehicleSpeedChartView)
        typedArray.recycle()
    }

    private fun setDataChart(speedsList: ArrayList<VehicleSpeedModel>) {
        val values = ArrayList<Entry>()

        speedsList.forEach {
            val speedValue = it.sp.toFloat()
            val pmValue = it.pm.toFloat()
            values.add(Entry(pmValue, speedValue))
        }

        findViewById<VehicleLineChart>(R.id.vehicleLineChart).setMinSpeed(0f)
        // The y axis top is the highest sp in the list, or 120 when the list is empty.
        findViewById<VehicleLineChart>(R.id.vehicleLineChart).setMaxSpeed(speedsList.maxByOrNull { it.sp }?.sp ?: 120)
        findViewById<VehicleLineChart>(R.id.vehicleLineChart).addLineData(VehicleLineDataSet(context, values, "DataSet 1"))
    }
}
