/*
 * Shows one driver's name in a row inflated from driver_row into this LinearLayout. Every
 * constructor runs init first to find nameView, so model and driverName can be set afterwards.
 * Constructors given attributes then read a starting name from the DriverRow styleable. Setting
 * model later overwrites that name, and a null model clears it.
 */
package com.renmebex.app.manager.views.driver_row

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.DriverModel

class DriverRow : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private lateinit var nameView: TextView

    var model: DriverModel? = null
        set(value) {
            field = value
            this.driverName = value?.driverName.orEmpty()
        }

    private fun init(attrs: AttributeSet) {
        init()
        setContent(attrs)
    }

    private fun init() {
        // inflate with this as root returns this row, so the layout params set here span the
        // parent's width and wrap the content's height.
        inflate(context, R.layout.driver_row, this).layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        nameView = findViewById(R.id.driver_name)
    }

    private fun setContent(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DriverRow)
        this.driverName = array.getString(0).orEmpty()
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x00000000)
    }

    var driverName: String
        get() = nameView.text.toString()
        set(value) {
            nameView.text = value.trim()
        }
}
