/*
 * Shows one EventModel as a row: a priority-coloured thumbnail, an acknowledgement marker and five
 * text fields, each hidden when its text is empty. Setting model fans its fields out to the
 * property setters, which write the child views that initViews looks up, so initViews must run
 * before any setter, as each constructor ensures. Constructors given attributes also fill the same
 * properties from the EventRow styleable. A click on the row passes the bound model to
 * listener.onSelected.
 */
package com.renmebex.app.manager.views.event_row

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.recycler_adapter.listeners.IRecyclerAdapterListener
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.useColor
import com.renmebex.app.manager.utils.visible

class EventRow : LinearLayout {
    interface IListener : IRecyclerAdapterListener<EventModel>

    constructor(context: Context) : super(context) {
        initViews()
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
        setContent(attrs)
    }

    private lateinit var thumbnailView: ImageView
    private lateinit var ackedThumbnailView: ImageView
    private lateinit var titleView: TextView
    private lateinit var driverView: TextView
    private lateinit var eventTimeView: TextView
    private lateinit var vehicleView: TextView
    private lateinit var vehicleBbIdView: TextView

    var listener: IListener? = null

    var model: EventModel? = null
        set(value) {
            // A null model only clears the field, and the views keep what the previous model
            // showed. For a non-null model let returns it, so it is stored, and pid picks the
            // tint: 10 red, 20 yellow, 30 green, anything else blue_grey_dark, e.g. pid 40 gives
            // blue_grey_dark.
            field = value?.let {
                // Thumbnail colour by event priority
                val resColor = when (it.pid) {
                    10 -> R.color.red
                    20 -> R.color.yellow
                    30 -> R.color.green
                    else -> R.color.blue_grey_dark
                }
                this.title = it.et
                this.driver = it.driverName
                this.vehicle = it.nn
                this.vehicleBbId = it.bid
                this.eventTime = it.dateFormat
                this.thumbnail = resColor
                // The marker is always tinted blue_grey_dark and shown only when ia is exactly 1.
                this.ackedThumbnail = R.color.blue_grey_dark
                if (it.ia == 1) visible(ackedThumbnailView) else gone(ackedThumbnailView)
                it
            }
        }

    /**
     * -1 means no colour: the value is stored but no filter is applied, so any earlier tint stays.
     * Otherwise the resource id goes through useColor, and SRC_IN keeps the image's shape while
     * replacing its colours.
     */
    var thumbnail: Int = -1
        set(value) {
            field = value
            if (value != -1)
                thumbnailView.setColorFilter(
                    useColor(context, value),
                    PorterDuff.Mode.SRC_IN
                )
        }

    var ackedThumbnail: Int = -1
        set(value) {
            field = value
            if (value != -1)
                ackedThumbnailView.setColorFilter(
                    useColor(context, value),
                    PorterDuff.Mode.SRC_IN
                )
        }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            // The text is trimmed before display, so the getter returns the trimmed text. A value
            // of only spaces leaves the view empty and gone.
            titleView.text = value.trim()
            if (titleView.text.isEmpty()) gone(titleView) else visible(titleView)
        }

    var driver: String
        get() = driverView.text.toString()
        set(value) {
            driverView.text = value.trim()
            if (driverView.text.isEmpty()) gone(driverView) else visible(driverView)
        }

    var eventTime: String
        get() = eventTimeView.text.toString()
        set(value) {
            eventTimeView.text = value.trim()
            if (eventTimeView.text.isEmpty()) gone(eventTimeView) else visible(eventTimeView)
        }

    var vehicle: String
        get() = vehicleView.text.toString()
        set(value) {
            vehicleView.text = value.trim()
            if (vehicleView.text.isEmpty()) gone(vehicleView) else visible(vehicleView)
        }


    var vehicleBbId: String
        get() = vehicleBbIdView.text.toString()
        set(value) {
            vehicleBbIdView.text = value.trim()
            if (vehicleBbIdView.text.isEmpty()) gone(vehicleBbIdView) else visible(vehicleBbIdView)
        }

    private fun init(attrs: AttributeSet) {
        initViews()
        setContent(attrs)
    }

    private fun initViews() {
        inflate(context, R.layout.event_row, this).layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        thumbnailView = findViewById(R.id.eventThumbnail)
        ackedThumbnailView = findViewById(R.id.eventAcked)
        titleView = findViewById(R.id.eventTitle)
        driverView = findViewById(R.id.eventVehicleDriver)
        eventTimeView = findViewById(R.id.eventTime)
        vehicleView = findViewById(R.id.eventVehicle)
        vehicleBbIdView = findViewById(R.id.eventVehicleBbId)
        // listener and model are read at click time, so either may be set after construction; if
        // either is null the click does nothing.
        setOnClickListener { model?.let { listener?.onSelected(it) } }
    }

    private fun setContent(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EventRow)
        // getResourceId defaults to -1, the same value the thumbnail setters treat as no colour,
        // so a missing attribute leaves the image untinted.
        this.thumbnail = array.getResourceId(2, -1)
        this.ackedThumbnail = array.getResourceId(0, -1)
        this.title = array.getString(4).orEmpty()
        this.driver = array.getString(1).orEmpty()
        this.eventTime = array.getString(3).orEmpty()
        this.vehicle = array.getString(5).orEmpty()
        this.vehicleBbId = array.getString(6).orEmpty()
        // A TypedArray must be recycled once its values are read.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x00000000)
    }
}
