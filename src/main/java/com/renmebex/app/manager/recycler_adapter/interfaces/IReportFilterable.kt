/*
 * Adds ReportMode overloads of mode and filter; ReportsAdapterFilter calls the filter overload
 * with its reportMode.
 */
package com.renmebex.app.manager.recycler_adapter.interfaces

import com.renmebex.app.manager.models.ReportMode

interface IReportFilterable : IFilterable {
    fun mode(mode: ReportMode): Boolean
    fun filter(value: String, mode: ReportMode): Boolean
}
