/*
 * Forwards ReportsListView loading callbacks to ReportsActivity. The start of a load sets the
 * activity's loading flag, and each outcome clears it before it opens a file report, opens a URL,
 * or shows a short download-failure toast.
 */
package com.renmebex.app.manager.ui.reports.listeners

import android.widget.Toast
import com.renmebex.app.manager.R
import com.renmebex.app.manager.ui.reports.ReportsActivity
import com.renmebex.app.manager.views.reports_list_view.ReportsListView
import java.io.File

class ReportsListViewListener(private val view: ReportsActivity) : ReportsListView.IListener {

    override fun beforeLoading() {
        view.isLoading = true
    }

    override fun onReportLoaded(data: File) {
        view.isLoading = false
        view.navigator.openReport(data)
    }

    override fun onReportLoaded(data: String) {
        view.isLoading = false
        view.navigator.openUrl(data)
    }

    override fun onReportNotFound() {
        view.isLoading = false
        Toast.makeText(view, R.string.failed_to_download_the_report, Toast.LENGTH_SHORT).show()
    }

}
