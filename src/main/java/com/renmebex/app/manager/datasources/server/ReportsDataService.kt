/*
 * Report access. getAll lists reports by GET, getReportLink posts a request model to obtain a
 * link, and downloadReport fetches raw bytes from a given link.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IReportsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.GetReportModel
import com.renmebex.app.manager.models.ReportLinkModel
import com.renmebex.app.manager.models.ReportModel

import java.util.ArrayList

class ReportsDataService : BaseDataService(), IReportsDataSource {
    override fun getAll(listener: IDataListener<ArrayList<ReportModel?>?>?) {
        get(Endpoints.GET_REPORTS, TypeTokens.REPORTS, listener)
    }

    override fun getReportLink(
        data: GetReportModel,
        listener: IDataListener<ReportLinkModel?>?
    ) {
        // The non-null body makes addToQueue build a JsonRequest, and the reply is read as
        // REPORT_LINK.
        post(Endpoints.GET_REPORT_LINK, data, TypeTokens.REPORT_LINK, listener)
    }

    /**
     * link is used as the complete endpoint, with no prefix or encoding added, and the bytes
     * arrive unparsed through ByteArrayRequest.
     */
    override fun downloadReport(link: String, listener: IDataListener<ByteArray?>?) {
        getFile(link, listener)
    }
}
