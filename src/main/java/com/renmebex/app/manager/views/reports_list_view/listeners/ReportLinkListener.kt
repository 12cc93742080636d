/*
 * Forwards the result of a report-link request to the ReportsListView's listener. It announces
 * loading, then stops the spinner and reports either not found or the loaded link.
 */
package com.renmebex.app.manager.views.reports_list_view.listeners

import com.renmebex.app.manager.listeners.BaseListener
import com.renmebex.app.manager.models.ReportLinkModel
import com.renmebex.app.manager.views.reports_list_view.ReportsListView

class ReportLinkListener(view: ReportsListView): BaseListener<ReportsListView, ReportLinkModel>(view) {

    override fun beforeLoading() {
        super.beforeLoading()
        view.listener?.beforeLoading()
    }

    override fun onDataLoaded(data: ReportLinkModel) {
        view.setLoading(false)
        // A null link and an empty link both count as not found.
        if(data.link.isNullOrEmpty()){
            view.listener?.onReportNotFound()
        }
        else{
            view.listener?.onReportLoaded(data.link ?: "")
        }
    }
}
