/*
 * A list row that shows one report's name and, when expanded, a control panel of six date-range
 * buttons. The chosen range is kept in the app-wide AppSettings.reportRange rather than in the
 * row, so every row reads and writes the same value. Tapping the name asks the listener to select
 * or deselect the row, depending on whether the panel is currently visible. Tapping the display
 * control passes the row's model and the current global range to the listener. Showing the panel
 * first re-syncs the highlighted button from AppSettings.
 */
package com.renmebex.app.manager.views.report_row

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.ReportModel
import com.renmebex.app.manager.models.ReportRange
import com.renmebex.app.manager.recycler_adapter.listeners.IRecyclerAdapterListener
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.utils.viewVisibleElseGone
import com.renmebex.app.manager.views.report_range_button_view.ReportRangeButtonView
import java.util.ArrayList

class ReportRow : LinearLayout {
    var listener: IListener? = null
    var model: ReportModel? = null
        set(value) {
            field = value
            // A null model is stored but leaves the previous name and range-panel visibility on
            // screen.
            value ?: return
            findViewById<TextView>(R.id.reportName).text = value.name ?: ""
            // The range panel is shown only for reports whose datesExists is true and is otherwise
            // gone.
            findViewById<LinearLayout>(R.id.reportRangePanel).visibility = value.datesExists.viewVisibleElseGone()
        }

    /**
     * Not stored separately: the value is read back from the panel's current visibility.
     */
    var showControlPanel: Boolean
        get() {
            val panel = findViewById<LinearLayout>(R.id.reportControlPanel)
            return panel.visibility == View.VISIBLE
        }
        set(value) {
            // Re-sync before showing, because other rows write the same AppSettings.reportRange
            // and may have changed it since this row last updated its buttons.
            setRange()
            findViewById<LinearLayout>(R.id.reportControlPanel).visibility = value.viewVisibleElseGone()
        }
    /**
     * Initialized before any constructor body runs, so init() can fill it with the six range
     * buttons.
     */
    var buttons: ArrayList<ReportRangeButtonView> = ArrayList()

    /**
     * onSelected, used by the name click, comes from the inherited IRecyclerAdapterListener.
     */
    interface IListener : IRecyclerAdapterListener<ReportModel> {
        fun displayReport(data: ReportModel, range: ReportRange)
        fun onDeselected(data: ReportModel)
    }

    constructor(context: Context) : super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        init()
        initAttrs(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        init()
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet){
        val array = context.obtainStyledAttributes(attrs, R.styleable.ReportRow)
        array.recycle()
    }

    private fun init(){
        // Inflating into this row must come first: every findViewById below looks among the
        // inflated children.
        inflate(context, R.layout.report_row, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The range is read from AppSettings at click time, so it is whatever any row last
        // selected.
        findViewById<TextView>(R.id.displayReport).setOnClickListener {
            model?.let { data ->
                listener?.displayReport(data, AppSettings.reportRange)
            }
        }

        // The row does not toggle the panel itself here; it only reports the request. With the
        // panel visible it calls onDeselected, otherwise onSelected.
        findViewById<TextView>(R.id.reportName).setOnClickListener {
            model?.let { data ->
                if(showControlPanel) listener?.onDeselected(data) else listener?.onSelected(data)
            }
        }

        buttons.add(findViewById(R.id.reportRangeYesterday))
        buttons.add(findViewById(R.id.reportRangeToday))
        buttons.add(findViewById(R.id.reportRangeThisWeek))
        buttons.add(findViewById(R.id.reportRangePrevWeek))
        buttons.add(findViewById(R.id.reportRangeThisMonth))
        buttons.add(findViewById(R.id.reportRangeLastMonth))

        // Each button click writes the global range and moves the highlight to that button.
        buttons.forEach { view ->
            view.setOnClickListener {
                setRange(view)
            }
        }

        setRange()
    }

    /**
     * Stores the button's range globally, shows its title in the selected-range label, then marks
     * only this button as selected. For example, tapping This Week sets reportRange to ThisWeek
     * and clears the other five buttons.
     */
    private fun setRange(button: ReportRangeButtonView){

        AppSettings.reportRange = button.range

        findViewById<TextView>(R.id.selectedReportRange).text = context.getString(R.string.selected_range, getString(button.range.title))

        buttons.forEach { view ->
            view.isSelected = view ==  button
        }
    }

    private fun setRange(){
        // Maps the stored range to its button. Any other value matches no branch, so the label and
        // highlights stay as they were.
        when(AppSettings.reportRange){
            ReportRange.Yesterday ->{
                val view = findViewById<ReportRangeButtonView>(R.id.reportRangeYesterday)
                setRange(view)
            }
            ReportRange.Today ->{
                val view = findViewById<ReportRangeButtonView>(R.id.reportRangeToday)
                setRange(view)
            }
            ReportRange.ThisWeek ->{
                val view = findViewById<ReportRangeButtonView>(R.id.reportRangeThisWeek)
                setRange(view)
            }
            ReportRange.PrevWeek ->{
                val view = findViewById<ReportRangeButtonView>(R.id.reportRangePrevWeek)
                setRange(view)
            }
            ReportRange.ThisMonth ->{
                val view = findViewById<ReportRangeButtonView>(R.id.reportRangeThisMonth)
                setRange(view)
            }
            ReportRange.LastMonth ->{
                val view = findViewById<ReportRangeButtonView>(R.id.reportRangeLastMonth)
                setRange(view)
            }
            else -> {}
        }
    }
}
