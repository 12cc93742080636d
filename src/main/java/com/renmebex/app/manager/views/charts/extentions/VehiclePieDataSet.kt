/*
 * Pie data set for VehiclePieEntry lists, styled with spaced slices, value labels outside the
 * slices and a fixed three-color palette.
 */
package com.renmebex.app.manager.views.charts.extentions

import android.content.Context

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.useColor

class VehiclePieDataSet(
    private val context: Context,
    entries: List<VehiclePieEntry>,
    label: String
) : PieDataSet(entries,label) {
    init {
        // styling
        sliceSpace = 3F
        selectionShift = 5F
        setColors(useColors())

        // icons
        iconsOffset = MPPointF(0F, 40F)
        yValuePosition = ValuePosition.OUTSIDE_SLICE

        setDrawIcons(false)
    }

    /**
     * Looks up the entry by equals through indexOf and returns -1 when the entry is absent.
     */
    override fun getEntryIndex(e: PieEntry?): Int {
        return values.indexOf(e)
    }

    /**
     * The chart applies colors by slice index modulo the list size, so a fourth entry reuses the
     * first color.
     */
    private fun useColors(): ArrayList<Int> {
        val colors = ArrayList<Int>()

        /* colors */
        colors.add(context.useColor(R.color.vehicle_mode_in_motion))
        colors.add(context.useColor(R.color.vehicle_mode_idle))
        colors.add(context.useColor(R.color.vehicle_mode_engine_off))

        // return
        return colors
    }
}
