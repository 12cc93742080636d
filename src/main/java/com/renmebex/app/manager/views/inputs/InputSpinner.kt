/*
 * Labelled dropdown view built from XML: the constructor reads the InputSpinner styleable
 * attributes, inflates a horizontal layout into itself, then sets the label text and fills the
 * spinner from a string array resource named by an attribute. The label and spinner stay public so
 * callers can read the selection or add listeners.
 */
package com.renmebex.app.manager.views.inputs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.renmebex.app.manager.R

class InputSpinner : LinearLayout {

    lateinit var label: TextView
    lateinit var field: Spinner

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.InputSpinner)
        inflate(context, R.layout.input_spinner_horizontal, this)
        setContent(array)

        array.recycle()
    }

    private fun setContent(attributes: TypedArray) {

        label = findViewById(R.id.input_label)
        field = findViewById(R.id.input_field)

        label.text = attributes.getString(1)

        // Index 0 must name an array resource; the same platform layout serves the closed spinner
        // here and, through the next line, each dropdown row.
        val adapter = ArrayAdapter.createFromResource(
                context,
                attributes.getResourceId(0, 0), android.R.layout.simple_spinner_dropdown_item
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        field.adapter = adapter
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }
}
