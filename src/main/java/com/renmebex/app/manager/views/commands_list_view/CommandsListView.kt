/*
 * Lists the commands of one vehicle in a RecyclerView inside a swipe-to-refresh layout, with a
 * text label for messages. load() asks Repository.commands for the commands of vehicleId and
 * passes a CommandsListener wrapping this view as the callback. The isLoading, message, data,
 * filterMode and listener properties forward to the refresh spinner, the label and the
 * CommandsAdapter. As a SearchView query listener it sends every typed or submitted query to the
 * adapter's filter.
 */
package com.renmebex.app.manager.views.commands_list_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.GetVehicleCommandModel
import com.renmebex.app.manager.utils.verticalLinearLayoutManager
import com.renmebex.app.manager.views.commands_list_view.adapters.CommandsAdapter
import com.renmebex.app.manager.views.commands_list_view.listeners.CommandsListener

class CommandsListView : LinearLayout, SearchView.OnQueryTextListener {
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var listView: RecyclerView
    private lateinit var txtMessage: TextView

    /**
     * Created by the property initializer, which runs before the constructor bodies, so init() can
     * attach it to the RecyclerView.
     */
    private val _adapter = CommandsAdapter(arrayListOf())

    constructor(context: Context) : super(context) {
        init()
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
    }

    var isLoading
        get() = refreshLayout.isRefreshing
        set(value) {
            refreshLayout.isRefreshing = value
        }

    var message
        get() = txtMessage.text.toString()
        set(value) {
            txtMessage.text = value
            // INVISIBLE hides an empty message but keeps its space in the layout, unlike GONE.
            txtMessage.visibility = if (value.isEmpty()) INVISIBLE else VISIBLE
        }

    var vehicleId = -1

    var data
        get() = _adapter.list
        set(value) {
            _adapter.update(value, true)
        }

    /**
     * When the adapter has no filter, the getter falls back to "-1" and the setter does nothing.
     */
    var filterMode
        get() = _adapter.filter?.mode ?: "-1"
        set(value) {
            _adapter.filter?.mode = value
        }

    var listener
        get() = _adapter.listener
        set(value) {
            _adapter.listener = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        _adapter.filter?.filter(query)
        // Returning false leaves SearchView to run its default handling of the submitted query.
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        _adapter.filter?.filter(query)
        return false
    }

    private fun init(attrs: AttributeSet) {
        init()
        setAttrs(attrs)
    }

    private fun init() {
        inflate(context, R.layout.commands_list_view, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        txtMessage = findViewById(R.id.txtMessage)

        listView = findViewById<RecyclerView>(R.id.commandsListView).also {
            it.layoutManager = verticalLinearLayoutManager(context)
            it.adapter = _adapter
        }

        refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout).also {
            // A swipe reloads with whatever vehicleId holds at that moment.
            it.setOnRefreshListener {
                load()
            }
        }

        // Property initializers run before this constructor body, so `_adapter` exists and
        // `vehicleId` is -1 here. No request is sent with -1; a caller sets `vehicleId` after
        // construction and then loads. It is also skipped in the layout editor preview.
        if (!isInEditMode && vehicleId != -1) {
            load()
        }
    }

    private fun setAttrs(attrs: AttributeSet) {
        // No attribute is read; the TypedArray is only obtained and recycled.
        context.obtainStyledAttributes(attrs, R.styleable.CommandsListView).also {
            it.recycle()
        }
    }

    fun load() {
        Repository.commands.getVehicleCommands(GetVehicleCommandModel(vehicleId), CommandsListener(this))
    }


}
