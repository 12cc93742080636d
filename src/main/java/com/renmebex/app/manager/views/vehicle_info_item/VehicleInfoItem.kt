/*
 * Compound view showing an icon and a text value. It is inflated from a layout at construction and
 * exposes the text, the icon resource and the icon rotation as properties.
 */
package com.renmebex.app.manager.views.vehicle_info_item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R

class VehicleInfoItem : LinearLayout {
    private lateinit var vehicleInfoItemIcon: ImageView
    private lateinit var vehicleInfoItemValue: TextView
    
    /**
     * Reads and writes the inflated TextView directly, so it has no backing field.
     */
    var value: String
        get() = vehicleInfoItemValue.text.toString()
        set(value) {
            vehicleInfoItemValue.text = value
        }
        
    var icon: Int = 0
        set(value) {
            // Zero is ignored, so the current image and stored id stay. The initial 0 does not
            // reflect an icon set from XML attributes.
            if (value != 0) {
                field = value
                vehicleInfoItemIcon.setImageResource(value)
            }
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Both constructors call this before any property use, because the lateinit views are bound
     * here.
     */
    private fun init(attrs: AttributeSet) {
        inflate(context, R.layout.vehicle_info_item, this)
        vehicleInfoItemIcon = findViewById(R.id.vehicleInfoItemIcon)
        vehicleInfoItemValue = findViewById(R.id.vehicleInfoItemValue)

        context.obtainStyledAttributes(attrs, R.styleable.VehicleInfoItem).also {
            // Index 0 is the first attribute of the VehicleInfoItem styleable. Without it, the
            // speedometer drawable is used.
            vehicleInfoItemIcon.setImageResource(it.getResourceId(0, R.drawable.ic_speedometer_b))
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

    fun clear() {
        value = ""
    }

    fun getIconRotation() = vehicleInfoItemIcon.rotation

    fun setIconRotation(graduate: Float) {
        vehicleInfoItemIcon.rotation = graduate
    }
}
