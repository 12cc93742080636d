/*
 * Builds a LinearLayout item showing an icon and a text value, filled from XML attributes and
 * changeable later with setIcon and setValue. Both constructors take attributes, so init always
 * inflates the layout, binds the two views and then reads the styled attributes.
 */
package com.renmebex.app.manager.views.vehicle_map_info_item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renmebex.app.manager.R

class VehicleMapInfoItem : LinearLayout {
    private lateinit var icon: ImageView
    private lateinit var value: TextView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        inflate(context, R.layout.vehicle_map_info_item, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VehicleMapInfoItem)

        icon = findViewById(R.id.vehicle_map_info_icon)
        value = findViewById(R.id.vehicle_map_info_value)

        // Index 0 holds the icon attribute, index 1 the value attribute
        icon.setImageDrawable(typedArray.getDrawable(0))
        // The string at index 1 serves as both the content description and the shown text, so the
        // spoken label matches the displayed value.
        icon.contentDescription = typedArray.getString(1)

        value.text = typedArray.getString(1)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

    fun setIcon(resourceId: Int) {
        // resourceId must name a drawable resource, and the new drawable replaces the one set from
        // XML.
        icon.setImageDrawable(context.getDrawable(resourceId))
    }

    fun setValue(string: String) {
        value.text = string
    }
}
