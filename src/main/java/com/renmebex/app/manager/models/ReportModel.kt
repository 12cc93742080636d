/*
 * Describes one report and how it matches a search. The ReportMode overloads combine a
 * case-insensitive name match with a vehicle check, while the string-based Filterable2 overrides
 * match on the name alone.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName
import filter.Filterable2

data class ReportModel(
    @SerializedName("RPT_ID")
    var id: Int = 0,
    @SerializedName("RPT_NAME")
    var name: String? = null,
    @SerializedName("RPT_MODULE_ID")
    var moduleId: Int = 0,
    @SerializedName("FILTER_VEHICLE_EXISTS")
    var vehicleExists: Boolean,
    @SerializedName("FILTER_DATES_EXISTS")
    var datesExists: Boolean,
) : Filterable2 {
    override var isDisabled = false
    override var isSelected = false

    fun filter(value: String, mode: ReportMode): Boolean {
        // A null name never matches; in Vehicle mode a report whose vehicleExists is false fails
        // even if its name matches.
        return name?.contains(value, true) == true && mode(mode)
    }

    fun mode(mode: ReportMode): Boolean = when (mode) {
        ReportMode.All -> true
        ReportMode.Vehicle -> vehicleExists
    }

    /**
     * The mode string is ignored, and mode(value) below accepts every value.
     */
    override fun filter(string: String, mode: String): Boolean {
        return name?.contains(string, true) == true
    }

    override fun mode(value: String): Boolean = true
}
