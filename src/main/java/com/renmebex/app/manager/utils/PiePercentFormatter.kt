/*
 * Chart value formatter that prints every value as a whole number followed by a percent sign.
 */
package com.renmebex.app.manager.utils

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

import java.text.DecimalFormat

class PiePercentFormatter : ValueFormatter() {
    /**
     * There are no fraction digits, so 12.6 prints as "13 %" and 1234 as "1,234 %"; the value is
     * not multiplied by 100.
     */
    private val mFormat: DecimalFormat = DecimalFormat("###,###,##0")

    override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String =
        "${mFormat.format(value)} %"

    override fun getFormattedValue(value: Float, axis: AxisBase) =
        "${mFormat.format(value)} %"
}
