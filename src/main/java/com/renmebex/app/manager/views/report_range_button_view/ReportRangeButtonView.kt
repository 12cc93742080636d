/*
 * Icon-and-title button view that carries a ReportRange. It inflates its layout and starts
 * unselected. Constructors used from XML then read the image, title and range from styled
 * attributes.
 */
package com.renmebex.app.manager.views.report_range_button_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.ReportRange

class ReportRangeButtonView: LinearLayout {

    /**
     * Stays Today when built in code, since only setAttrs changes it.
     */
    var range = ReportRange.Today

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
        setAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        init()
        setAttrs(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

    private fun init() {
        inflate(context, R.layout.report_range_button_view, this)
        // Starts unselected; callers toggle the selection state.
        isSelected = false
    }

    private fun setAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ReportRangeButtonView)
        // Both the icon and the title are resolved from resource ids, with 0 used when an
        // attribute is absent.
        findViewById<ImageView>(R.id.reportButtonIcon).setImageResource(a.getResourceId(R.styleable.ReportRangeButtonView_image, 0))
        findViewById<TextView>(R.id.reportButtonTitle).setText(a.getResourceId(R.styleable.ReportRangeButtonView_title, 0))
        // The integer attribute defaults to 0 and is mapped through ReportRange.from.
        range = ReportRange.from(a.getInteger(R.styleable.ReportRangeButtonView_range, 0))
        a.recycle()
    }
}
