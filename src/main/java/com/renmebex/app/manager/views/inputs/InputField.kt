/*
 * Labelled text entry view set up from XML that also reads its content back as text or numbers.
 * Construction reads the InputField styleable attributes, inflates a vertical or horizontal
 * layout, then applies label, initial text, input type, accepted characters and line count; the
 * number getters all derive from toString, which turns an empty field into an empty string.
 */
package com.renmebex.app.manager.views.inputs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.renmebex.app.manager.R

class InputField : LinearLayout {

    private lateinit var _label: TextView
    private lateinit var _field: EditText

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.InputField)
        // Must run before setContent, which looks up the label and field by id inside the layout
        // inflated here.
        this.selectLayout(array)
        setContent(array)

        array.recycle()
    }

    private fun selectLayout(attributes: TypedArray) {
        when (attributes.getInt(4, 0)) {
            0 -> LinearLayout.inflate(context, R.layout.input_field_vertical, this)
            1 -> LinearLayout.inflate(context, R.layout.input_field_horizontal, this)
        }
    }

    private fun setContent(attributes: TypedArray) {

        _label = findViewById(R.id.input_label)
        _field = findViewById(R.id.input_field)

        _label.text = attributes.getString(2)
        _field.setText(attributes.getString(5))
        _field.inputType = attributes.getInt(1, InputType.TYPE_CLASS_TEXT)

        attributes.getString(0)?.let {
            // Set after inputType because setting the input type replaces the key listener; for
            // example "0123456789." limits typing to those characters.
            if (it.isNotEmpty())
                _field.keyListener = DigitsKeyListener.getInstance(it)
        }

        attributes.getInt(3, 1).let {
            // The default of 1 keeps a single line; for example 3 makes the field three lines tall
            // with text starting at the top.
            if (it > 1) {
                _field.gravity = Gravity.TOP
                _field.setLines(it)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

    fun clear() {
        _field.setText(null)
    }

    fun isNullOrEmpty(): Boolean {
        return toString.isEmpty()
    }

    val toString: String
        get() = if (_field.text.isNullOrEmpty()) "" else _field.text.toString()

    /**
     * An empty field gives 0.0; other text is parsed, so "2.5" gives 2.5.
     */
    val toDouble: Double
        get() = if (toString.isEmpty()) 0.0 else toString.toDouble()

    val toInt: Int
        get() = if (toString.isEmpty()) 0 else Integer.parseInt(toString)
}
