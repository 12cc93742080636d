/*
 * A compound view that inflates a layout with a date label, a filter toggle, a message line and a
 * swipe-to-refresh list of route points for the currently monitored vehicle. load() asks the
 * repository for points over recentDays and passes a VehicleRoutePointsListener built with this
 * panel as the callback. Assigning data refills the adapter with the points in reverse order.
 * Filter, date and refresh actions go to listener objects that receive the panel itself, and the
 * host gets selection and load callbacks through the listener property. Both constructors run init
 * before anything else, so every setter below can rely on the child views and adapter existing.
 */
package com.renmebex.app.manager.views.vehicle_recent_trip_panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.GetVehicleRoutePointsModel
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.utils.verticalLinearLayoutManager
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.adapters.RecentTripAdapter
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners.RecentTripAdapterListener
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners.RecentTripDateClickListener
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners.RecentTripFilterClickListener
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners.RecentTripRefreshListener
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners.VehicleRoutePointsListener

class VehicleRecentTripPanel : RelativeLayout {

    //views
    private lateinit var vehicleMapRecentTripPanel: LinearLayout
    private lateinit var txtVehicleRecentTripDate: TextView
    private lateinit var txtMessage: TextView
    private lateinit var vehicleRecentTripFilter: TextView
    private lateinit var vehicleRecentDateSelect: ImageView
    private lateinit var vehicleRecentTripDirection: ImageView
    private lateinit var vehicleRecentTripList: RecyclerView
    private lateinit var vehicleRecentTripRefresh: SwipeRefreshLayout
    //adapter
    private lateinit var adapter: RecentTripAdapter

    //atts
    var data:ArrayList<VehicleRoutePointModel> = arrayListOf()
    set(value) {
        // The stored list keeps its original order, but the adapter gets a separate reversed copy:
        // for example, [a, b, c] is listed as c, b, a.
        field = value
        adapter.clear()
        adapter.add(ArrayList(value.reversed()))
    }
    /**
     * The value -1 means today: load sends a day count of 0 with today set to true. Any other
     * value is sent as the day count with today set to false.
     */
    var recentDays = -1
    var message:String
        get() = txtMessage.text.toString()
        set(value) {
            txtMessage.text = value
            // INVISIBLE rather than GONE keeps the message's space in the layout while it is
            // empty.
            txtMessage.visibility = if (value.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    var vehicleRecentTripDate:String
        get() = txtVehicleRecentTripDate.text.toString()
        set(value) {
            txtVehicleRecentTripDate.text = value
        }
    var filterMode:String
        get() = adapter.filter?.mode ?: "-1"
        set(value) {
            adapter.filter?.mode = value
        }
    var filterState:String
        get() = vehicleRecentTripFilter.tag.toString()
        set(value) {
            vehicleRecentTripFilter.tag = value
        }

    var isLoading:Boolean = false
    set(value) {
        field = value
        // Keeps the refresh spinner in step with the flag whether the load was started by a swipe
        // or by code.
        vehicleRecentTripRefresh.isRefreshing = value
    }

    //listener
    var listener:IVehicleRecentTripPanel? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        setAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
        setAttrs(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.TRANSPARENT)
    }

    private fun init() {

        inflate(context, R.layout.vehicle_recent_trip_panel, this)

        txtMessage = findViewById(R.id.txtMessage)
        vehicleMapRecentTripPanel = findViewById(R.id.vehicleMapRecentTripPanel)
        txtVehicleRecentTripDate = findViewById(R.id.vehicleRecentTripDate)
        vehicleRecentTripFilter = findViewById(R.id.vehicleRecentTripFilter)
        vehicleRecentDateSelect = findViewById(R.id.vehicleRecentDateSelect)
        vehicleRecentTripDirection = findViewById(R.id.vehicleRecentTripDirection)
        vehicleRecentTripList = findViewById(R.id.vehicleRecentTripList)
        vehicleRecentTripRefresh = findViewById(R.id.vehicleRecentTripRefresh)

        // The adapter starts empty and is attached before any data is set.
        adapter = RecentTripAdapter(arrayListOf())
        adapter.setListener(RecentTripAdapterListener(this))
        this.vehicleRecentTripList.adapter = adapter
        this.vehicleRecentTripList.layoutManager = context.verticalLinearLayoutManager()

        //on recent trip filter click
        vehicleRecentTripFilter.setOnClickListener(RecentTripFilterClickListener(this))
        //on date click
        txtVehicleRecentTripDate.setOnClickListener(RecentTripDateClickListener(this))
        // The date label and the calendar icon each get their own listener instance, so either of
        // them opens the same date action.
        vehicleRecentDateSelect.setOnClickListener(RecentTripDateClickListener(this))
        vehicleRecentTripRefresh.setOnRefreshListener(RecentTripRefreshListener(this))
    }

    private fun setAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VehicleRecentTripPanel)

        // recycle
        typedArray.recycle()
    }

    // filter mode "-1" shows every route point
    fun showAllPoints() {
        // The tag is set along with the mode so that filterState reads back the current choice.
        // The button text then names the other mode, which the next tap switches to.
        adapter.filter?.mode = "-1"
        vehicleRecentTripFilter.tag = "-1"
        vehicleRecentTripFilter.text = getString(R.string.show_only_events)
    }

    // filter mode "1" shows only event points
    fun showOnlyEvents() {
        // Same pattern as showAllPoints, and the button now offers to go back to all points.
        adapter.filter?.mode = "1"
        vehicleRecentTripFilter.tag = "1"
        vehicleRecentTripFilter.text = getString(R.string.show_all_points)
    }

    fun load() {

        val vehicleId = VehicleMonitorManager.monitor?.vehicle?.id

        // When no vehicle is being monitored, no request is made and the list and isLoading stay
        // as they were.
        if (vehicleId != null)
            Repository.vehicles.getVehicleRoutePoints(GetVehicleRoutePointsModel(vehicleId, if (recentDays == -1) 0 else recentDays, today = (recentDays == -1)), VehicleRoutePointsListener(this))

    }

    fun clear(notify: Boolean) {
        // Passes notify on to the adapter, which decides whether the list is redrawn at once.
        adapter.clear(notify)
    }

    /**
     * Implemented by the host to learn which point was tapped and which points were loaded.
     */
    interface IVehicleRecentTripPanel {
        fun onRecentTripSelected(model: VehicleRoutePointModel)
        fun onRecentTripLoaded(data:ArrayList<VehicleRoutePointModel>)
    }
}
