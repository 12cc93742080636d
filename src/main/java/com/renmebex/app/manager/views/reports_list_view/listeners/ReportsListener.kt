/*
 * Feeds the report list request into ReportsListView. On success it stops the spinner and passes
 * the loaded list to setData. Both error overloads stop the spinner too, but replace the list with
 * an empty one, so the view never keeps stale rows after a failed load.
 */
package com.renmebex.app.manager.views.reports_list_view.listeners

import com.renmebex.app.manager.listeners.BaseDataListListener
import com.renmebex.app.manager.models.ReportModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.views.reports_list_view.ReportsListView
import java.util.ArrayList

class ReportsListener(view: ReportsListView): BaseDataListListener<ReportsListView, ReportModel>(view) {

    /**
     * The spinner is cleared before the data is set, so the view is no longer in a loading state
     * when it renders the list.
     */
    override fun onDataLoaded(data: ArrayList<ReportModel>) {
        view.setLoading(false)
        view.setData(data)
    }

    /**
     * Any error hides the spinner and shows an empty list; the error itself is
     * discarded.
     */
    override fun onError(error: Exception) {
        view.setLoading(false)
        view.setData(arrayListOf<ReportModel>())
    }

    /**
     * Server-reported errors are treated exactly like exceptions: the spinner stops and an empty
     * list is shown.
     */
    override fun onError(error: ServerExceptionModel) {
        view.setLoading(false)
        view.setData(arrayListOf<ReportModel>())
    }

    private fun demoData(data: ArrayList<ReportModel>){
        data.add(ReportModel(1, "Report-1", 1, true, true))
        data.add(ReportModel(2, "Report-2", 2, false, false))
        data.add(ReportModel(3, "Report-3", 3, true, true))
        data.add(ReportModel(4, "Report-4", 4, false, false))
        data.add(ReportModel(5, "Report-5", 5, true, true))
        data.add(ReportModel(6, "Report-6", 6, false, false))
        data.add(ReportModel(7, "Report-7", 7, true, true))
        data.add(ReportModel(8, "Report-8", 8, false, false))
        data.add(ReportModel(9, "Report-9", 9, true, true))
        data.add(ReportModel(10, "Report-10", 10, false, false))
        data.add(ReportModel(11, "Report-11", 11, true, true))
        data.add(ReportModel(12, "Report-12", 12, false, false))
        view.setData(data)
    }

}
