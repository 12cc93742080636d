/*
 * A compound view that inflates a message label, a pull-to-refresh container and a vertical
 * RecyclerView, and shows events through an EventsAdapter. A pull to refresh calls load(), which
 * asks Repository for all events or for one vehicle's events, depending on mode. The results go to
 * an EventsListener built around this view. Queries typed into a SearchView are sent to the
 * adapter's filter. The lateinit views exist only once init has run from a constructor, so every
 * property below depends on it.
 */
package com.renmebex.app.manager.views.events_list_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.GetVehicleEventsModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.utils.verticalLinearLayoutManager
import com.renmebex.app.manager.views.events_list_view.adapters.EventsAdapter
import com.renmebex.app.manager.views.events_list_view.listeners.EventsListener

class EventsListView : RelativeLayout, SearchView.OnQueryTextListener {
    enum class Mode(val value: Int) {
        ALL(0),
        SINGLE(1);

        companion object {
            /**
             * first throws NoSuchElementException when no constant matches, so any value other
             * than 0 or 1 fails here.
             */
            fun from(value: Int) = Mode.values().first { it.value == value }
        }
    }

    private lateinit var txtMessage: TextView
    private lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var listView: RecyclerView

    var mode = Mode.ALL

    private lateinit var repositoryListener: EventsListener

    var vehicle: VehicleModel? = null
    private val adapter = EventsAdapter(ArrayList())

    /**
     * Mirrors the refresh spinner directly; there is no separate flag, so a refresh started by the
     * user's gesture also reads as loading.
     */
    var isLoading: Boolean
        get() = refreshLayout.isRefreshing
        set(value) {
            refreshLayout.isRefreshing = value
        }
    
    var message: String
        get() = txtMessage.text.toString()
        set(value) {
            txtMessage.text = value
            // INVISIBLE rather than GONE, so an empty message still keeps its space in the layout.
            txtMessage.visibility = if (value.isEmpty()) View.INVISIBLE else View.VISIBLE
        }

    var data: ArrayList<EventModel>
        get() = adapter.list
        set(value) {
            // Replaces the contents: clearing first means assigning the same list twice does not
            // append it twice.
            adapter.clear()
            adapter.add(value)
        }

    var filterMode: String
        get() = adapter.filter?.mode?: "-1"
        set(value) {
            adapter.filter?.mode = value
        }

    var listener: EventsAdapter.IListener?
        get() = adapter.listener
        set(value) {
            adapter.listener = value
        }

    constructor(context: Context): super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        init(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        adapter.filter?.filter(query)
        // Submit and change both refilter; returning false leaves the SearchView's own default
        // handling in place.
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        adapter.filter?.filter(query)
        return false
    }

    private fun init(attrs: AttributeSet?) {
        // Inflating with this as parent attaches the layout's children here, so the findViewById
        // calls below can find them.
        View.inflate(context, R.layout.events_list_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        this.txtMessage = this.findViewById(R.id.txtMessage)

        this.listView = this.findViewById(R.id.eventsListView)
        this.listView.layoutManager = context.verticalLinearLayoutManager()

        this.refreshLayout = this.findViewById(R.id.refreshLayout)
        this.refreshLayout.setOnRefreshListener{ this.load() }

        // In the layout editor, no adapter is attached and repositoryListener stays uninitialized,
        // so load() would throw there.
        if (!this.isInEditMode) {
            this.listView.adapter = adapter
            this.repositoryListener = EventsListener(this)
        }

        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EventsListView)
            // Index 0 is the first attribute of the EventsListView styleable. A missing attribute
            // gives 0, which is ALL.
            mode = Mode.from(styledAttrs.getInt(0, 0))

            // The TypedArray must not be read after recycle.
            styledAttrs.recycle()
        }
    }

    fun load() {
        if (mode == Mode.ALL) {
            Repository.events.getEvents(repositoryListener)
        } else if (mode == Mode.SINGLE && vehicle != null) {
            // The ?. is needed because vehicle is a mutable property and cannot be smart-cast
            // after the null check.
            val model = GetVehicleEventsModel(vehicle?.id?: -1, 100)
            Repository.events.getVehicleEvents(model, repositoryListener)
        }
    }

    fun setupActions(parentView: View) {
        // Call this after construction, because it needs listView, which init assigns.
        adapter.setupActions(listView, parentView)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
