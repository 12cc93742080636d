/*
 * Builds a LinearLayout row from the vehicle_info_row layout with a title and a value TextView,
 * filled either from XML attributes or from a VehicleInfoRowModel. Setting model pushes its fields
 * through the title and value properties, which trim the text before writing it to the views, and
 * the getters read back what is shown. The lateinit views are bound in initViews, so every
 * constructor must inflate and bind before any property is touched.
 */
package com.renmebex.app.manager.views.vehicle_info_row

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.VehicleInfoRowModel
import com.renmebex.app.manager.recycler_adapter.listeners.IRecyclerAdapterListener

class VehicleInfoRow : LinearLayout {
    interface IListener: IRecyclerAdapterListener<VehicleInfoRowModel>

    private lateinit var _title: TextView
    private lateinit var _value: TextView

    var listener: IListener? = null

    var model: VehicleInfoRowModel? = null
        set(mValue) {
            field = mValue
            // A null model, or a null field, clears the matching text to an empty string rather
            // than leaving the old text.
            title = mValue?.title ?: ""
            value = mValue?.value ?: ""
        }

    var title: String
        get() {
            return _title.text.toString()
        }

        set(mViewValue) {
            // The trim means the getter returns the trimmed text, so setting "  VIN  " reads back
            // as "VIN".
            _title.text = mViewValue.trim()
        }

    var value: String
        get() {
            return _value.text.toString()
        }

        set(mViewValue) {
            _value.text = mViewValue.trim()
        }

    constructor(context: Context): super(context) {
        val inflatedView = inflate(context, R.layout.vehicle_info_row, this)
        // Inflating with this as the root returns the row itself, so these params make the row
        // match its parent's width and wrap its content height when it is built in code without
        // XML layout params.
        inflatedView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * The order matters: inflate creates the children, initViews binds them, and only then can
     * setContent write through title and value.
     */
    private fun init(attrs: AttributeSet) {
        inflate(context, R.layout.vehicle_info_row, this)
        initViews()
        setContent(attrs)
    }

    private fun initViews() {
        _title = findViewById(R.id.vehicleInfoTitle)
        _value = findViewById(R.id.vehicleInfoValue)
    }

    private fun setContent(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VehicleInfoRow)
        // Index 0 holds the title attribute, index 1 the value attribute
        title = typedArray.getString(0) ?: ""
        value = typedArray.getString(1) ?: ""
        // The TypedArray is recycled once both strings are copied out, and it is not used after
        // this.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }
}
