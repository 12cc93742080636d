/*
 * Compound row that shows one route point's time, event name and speed. The layout is inflated
 * into the row itself and its three TextViews are cached. Setting model pushes the point's fields
 * into those views. A click passes the current model to the listener. Constructors used from XML
 * also fill the text from styled attributes.
 */
package com.renmebex.app.manager.views.recent_trip_row

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.recycler_adapter.listeners.IRecyclerAdapterListener

class RecentTripRow: LinearLayout {
    private lateinit var _time: TextView
    private lateinit var _event: TextView
    private lateinit var _speed: TextView

    /**
     * time, event and speed keep no value of their own; they read and write the cached TextViews
     * directly.
     */
    var time: String
    get() = _time.text.toString()
    set(value) {_time.text = value}

    var event: String
        get() = _event.text.toString()
        set(value) {_event.text = value}

    var speed: String
        get() = _speed.text.toString()
        set(value) {_speed.text = value}

    var listener: IListener? = null
    /**
     * Setting null stores null but leaves the previous text on screen, because the setter returns
     * before touching the views.
     */
    var model: VehicleRoutePointModel? = null
        set(value) {
            field = value
            if (value == null) return
            time = value.posTime
            event = value.eventName
            // For example, a speed of 60 with a distanceUnit of "km" shows "60 km/H".
            speed = "${value.speed} ${CurrentUser.distanceUnit}/H"
        }

    constructor(context: Context) : super(context){
        // With no attributes, only the views are set up and no initial text is applied.
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        init(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

    private fun init(attrs: AttributeSet) {
        initViews()
        setContent(attrs)
    }

    private fun initViews() {
        // Inflating with this as root returns the row itself, so the params make the row full
        // width and as tall as its content.
        inflate(context, R.layout.recent_trip_row, this).layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        _time = findViewById(R.id.recent_trip_time)
        _event = findViewById(R.id.recent_trip_event)
        _speed = findViewById(R.id.recent_trip_speed)
        setOnClickListener {
            // Clicks before a model is set do nothing.
            model?.let { listener?.onSelected(it) }
        }
    }

    private fun setContent(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RecentTripRow)
        // Missing attributes fall back to empty text.
        _time.text = a.getString(R.styleable.RecentTripRow_time) ?: ""
        _event.text = a.getString(R.styleable.RecentTripRow_event) ?: ""
        _speed.text = a.getString(R.styleable.RecentTripRow_speed) ?: ""

        // The TypedArray is released only after all three reads.
        a.recycle()
    }

    interface IListener: IRecyclerAdapterListener<VehicleRoutePointModel>
}
