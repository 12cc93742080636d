/*
 * Shows three colour-coded event counts and a title in a grid inflated from a layout. The red,
 * green, yellow and title properties have no fields: each reads or writes a TextView of that
 * layout, so the layout must be inflated before any of them is used. The init block therefore
 * inflates first and then applies XML attributes. setCounters later overwrites the three counts
 * for one vehicle.
 */
package com.renmebex.app.manager.views.vehicle_alerts_counter_view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.utils.toInt

class VehicleAlertsCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GridLayout(context, attrs, defStyleAttr) {

    /**
     * The getter parses the TextView's current text through the toInt extension, and the setter
     * writes the number back as text.
     */
    private var red: Int
        get() = findViewById<TextView>(R.id.redEventsCount).toInt()
        set(value) {
            findViewById<TextView>(R.id.redEventsCount).text = value.toString()
        }

    private var green: Int
        get() = findViewById<TextView>(R.id.greenEventsCount).toInt()
        set(value) {
            findViewById<TextView>(R.id.greenEventsCount).text = value.toString()
        }

    private var yellow: Int
        get() = findViewById<TextView>(R.id.yellowEventsCount).toInt()
        set(value) {
            findViewById<TextView>(R.id.yellowEventsCount).text = value.toString()
        }
    private var title: String
        get() = findViewById<TextView>(R.id.vehicleEventsCounterTitle).text.toString()
        set(value) {
            findViewById<TextView>(R.id.vehicleEventsCounterTitle).text = value
        }

    init {
        // Must come before setAttrs, since the property setters look up TextViews that exist only
        // after inflation.
        init()
        attrs?.let {
            setAttrs(it)
        }
    }

    private fun init() {
        inflate(context, R.layout.vehicle_alerts_counter_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setAttrs(attrs: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VehicleAlertsCounterView)
        // Styleable indices: 0 = green, 1 = red, 3 = yellow
        red = styledAttributes.getInteger(1, 0)
        green = styledAttributes.getInteger(0, 0)
        yellow = styledAttributes.getInteger(3, 0)
        // Falls back to R.string.active_alerts when the attribute is not given in XML.
        title =
            context.getString(styledAttributes.getResourceId(R.styleable.VehicleAlertsCounterView_title, R.string.active_alerts))
        styledAttributes.recycle()
    }

    /**
     * Sums cnt over entries whose vid matches the vehicle's id, grouped by pid: 10 goes to red, 20
     * to yellow and 30 to green, and other pids are ignored. For example, entries (vid 5, pid 10,
     * cnt 2), (5, 10, 3) and (6, 10, 4) give red = 5 for vehicle 5. An empty list sets all three
     * counts to 0.
     */
    fun setCounters(vehicle: VehicleModel, counters: ArrayList<EventsCountModel>) {
        red = counters.filter { it.vid == vehicle.id && it.pid == 10 }.sumOf { it.cnt }
        green = counters.filter { it.vid == vehicle.id && it.pid == 30 }.sumOf { it.cnt }
        yellow = counters.filter { it.vid == vehicle.id && it.pid == 20 }.sumOf { it.cnt }
    }
}
