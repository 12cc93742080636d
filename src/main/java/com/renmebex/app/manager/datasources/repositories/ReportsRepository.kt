/*
 * Forwards report work to ReportsDataService in three calls a caller can chain. The first lists
 * reports, the second requests a link for one report, and the third fetches the content behind a
 * link.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.IReportsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.ReportsDataService
import com.renmebex.app.manager.models.GetReportModel
import com.renmebex.app.manager.models.ReportLinkModel
import com.renmebex.app.manager.models.ReportModel
import java.util.ArrayList

class ReportsRepository: BaseRepository<IReportsDataSource>(
    ReportsDataService()
), IReportsDataSource {

    override fun getAll(listener: IDataListener<ArrayList<ReportModel>>?) {
        dataService.getAll(listener)
    }

    override fun getReportLink(data: GetReportModel, listener: IDataListener<ReportLinkModel>?) {
        dataService.getReportLink(data, listener)
    }

    /**
     * The report content arrives through the listener as a raw byte array.
     */
    override fun downloadReport(link: String, listener: IDataListener<ByteArray>?) {
        dataService.downloadReport(link, listener)
    }

}
