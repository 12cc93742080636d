/*
 * Handles adapter events for ReportsListView, and only displayReport does any work. It builds a
 * GetReportModel from the report's id, its module id, the range code and the view's vehicle bbId,
 * using "-1" when there is no vehicle. It then requests the report link, and ReportLinkListener
 * delivers the result back to the same view.
 */
package com.renmebex.app.manager.views.reports_list_view.listeners

import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.GetReportModel
import com.renmebex.app.manager.models.ReportModel
import com.renmebex.app.manager.models.ReportRange
import com.renmebex.app.manager.views.reports_list_view.ReportsListView
import com.renmebex.app.manager.views.reports_list_view.adapter.Adapter

class AdapterListener(private val view: ReportsListView): Adapter.IListener {


    override fun onSelected(data: ReportModel) {

    }

    override fun onDeselected(data: ReportModel) {

    }

    override fun displayReport(data: ReportModel, range: ReportRange) {
        Repository.reports.getReportLink(GetReportModel(data.id, data.moduleId, range.code, view.vehicle?.bbId ?: "-1"), ReportLinkListener(view))
    }

    override fun onPublishedResults(isEmpty: Boolean) {

    }
}
