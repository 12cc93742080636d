/*
 * Wraps a pull-to-refresh list of fuel tank models with a status message and search filtering.
 * Pulling down calls load, which asks Repository.selroVex for statuses and passes it a
 * SelroVexListener bound to this view. That listener writes results back through isLoading,
 * message and data, which forward to the SwipeRefreshLayout spinner, the message TextView and the
 * adapter. Text from a SearchView goes to the adapter's filter. The child views exist only after
 * init has run, and the adapter and listener are set up only outside edit mode.
 */
package com.renmebex.app.manager.views.fuel_tanks_list_view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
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
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.models.GetSelroVexStatusModel
import com.renmebex.app.manager.utils.verticalLinearLayoutManager
import com.renmebex.app.manager.views.fuel_tanks_list_view.adapters.SelroVexAdapter
import com.renmebex.app.manager.views.fuel_tanks_list_view.listeners.SelroVexListener

class SelroVexListView: RelativeLayout, SearchView.OnQueryTextListener {
    var isLoading: Boolean
        get()         = refreshLayout.isRefreshing
        set(aValue) { refreshLayout.isRefreshing = aValue }

    /**
     * An empty string hides the text with INVISIBLE, so it keeps its layout space; any other text
     * makes it visible.
     */
    var message: String
        get()         = txtMessage.text.toString()
        set(aValue) {
            txtMessage.text = aValue
            txtMessage.visibility = if (aValue.isEmpty()) View.INVISIBLE else View.VISIBLE
        }

    /**
     * Assigning replaces the adapter's whole contents: the adapter is cleared first, then the new
     * list is added.
     */
    var data: ArrayList<FuelTankModel>
        get()         = adapter.getList()
        set(aValue) {
            adapter.clear()
            adapter.add(aValue)
        }

    var listener: SelroVexAdapter.IListener?
        get()         = adapter.listener
        set(aValue) { adapter.listener = aValue }

    /**
     * Its initializer runs before any constructor body, so init can already attach it to the
     * RecyclerView.
     */
    private val adapter = SelroVexAdapter(list = ArrayList())
    private lateinit var repositoryListener: SelroVexListener

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0)
    }

    /**
     * Submit and every text change both run the same filter; returning false leaves SearchView's
     * default handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        adapter.filter?.filter(query)
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        adapter.filter?.filter(query)
        return false
    }

    private lateinit var txtMessage: TextView
    private lateinit var listView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout

    constructor(context: Context): super(context) { init() }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) { init(attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
    : super(context, attrs, defStyle) { init(attrs) }

    private fun init(attrs: AttributeSet) {
        init()
        setAttrs(attrs)
    }

    private fun init() {
        val view = RelativeLayout.inflate(context, R.layout.fuel_tanks_list_view, this)

        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        txtMessage = view.findViewById(R.id.txtMessage)
        listView = view.findViewById(R.id.selroVexListView)
        listView.layoutManager = verticalLinearLayoutManager(context)

        refreshLayout = view.findViewById(R.id.refreshLayout)

        refreshLayout.setOnRefreshListener {
            load()
        }

        // Stops here in the layout editor, so there the list has no adapter and repositoryListener
        // stays uninitialized; calling load in that state would throw.
        if (isInEditMode) return

        listView.adapter = adapter
        repositoryListener = SelroVexListener(listView = this)
    }

    private fun setAttrs(attrs: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SelroVexListView)
        typedArray.recycle()
    }

    fun load() {
        val model = GetSelroVexStatusModel(
            garageID          = -1,
            fuelTankID        = -1
        )

        Repository.selroVex.getSelroVexStatuses(
            model      = model,
            listener   = repositoryListener
        )
    }
}
