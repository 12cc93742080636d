/*
 * Labelled button view built from XML: the constructor reads the InputButton styleable attributes,
 * inflates a horizontal layout into itself, then copies attribute text into the inflated label and
 * button, which stay public so callers can attach click handling or change the text.
 */
package com.renmebex.app.manager.views.inputs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.renmebex.app.manager.R

class InputButton : LinearLayout {

    lateinit var label: TextView
    lateinit var field: Button

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.InputButton)
        LinearLayout.inflate(context, R.layout.input_button_horizontal, this)
        setContent(array)

        // Recycled only after setContent has finished reading from it, because a recycled
        // TypedArray must not be read again.
        array.recycle()
    }

    private fun setContent(attributes: TypedArray) {

        label = findViewById(R.id.input_label)
        field = findViewById(R.id.input_button)

        label.text = attributes.getString(0)
        field.text = attributes.getString(1)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }
}
