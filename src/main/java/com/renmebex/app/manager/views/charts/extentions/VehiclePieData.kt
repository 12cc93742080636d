/*
 * Pie chart data that shows each slice's value in small black text formatted by
 * PiePercentFormatter, in a typeface loaded from assets.
 */
package com.renmebex.app.manager.views.charts.extentions

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Typeface

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.renmebex.app.manager.utils.PiePercentFormatter

class VehiclePieData(assets: AssetManager, dataSet: PieDataSet) : PieData(dataSet) {
    init {
        setDrawValues(true)
        setValueFormatter(PiePercentFormatter())
        setValueTextSize(10F)
        setValueTextColor(Color.BLACK)
        // Throws at construction if the font asset is absent.
        setValueTypeface(Typeface.createFromAsset(assets, "OpenSans-Light.ttf"))
    }
}
