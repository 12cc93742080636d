/*
 * Trip record mapped from JSON by Gson that exposes its raw start and end timestamps only as
 * five-character time strings. It builds a GetRecentTripRouteModel from a given date, those times
 * and the selected vehicle's bbId. Filtering runs the formatted times and both locations through
 * h_2.y, and mode accepts every value.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName
import filtering.Filterable
import ic.h_2
import app.settings.VehicleSelection

data class RecentTripModel(
    @SerializedName("StartTime")
    private val _startTime: String? = "",

    @SerializedName("EndTime")
    private val _endTime: String? = "",

    @SerializedName("StartLocation")
    val startLocation: String? = "",

    @SerializedName("EndLocation")
    val endLocation: String? = "",

    @SerializedName("TripDistance")
    val tripDistance: Double = 0.0,
) : Filterable {

    override var isSelected: Boolean = false
    override var isDisabled: Boolean = false

    /**
     * Keeps the first five characters after the first T, so xT08:15:30 gives 08:15. A null value,
     * or one with no T, gives 00:00.
     */
    val startTime: String
        get() {
            val list = (_startTime ?: "").split("T")
            return if (list.size > 1) list[1].take(5) else "00:00"
        }

    val endTime: String
        get() {
            val list = (_endTime ?: "").split("T")
            return if (list.size > 1) list[1].take(5) else "00:00"
        }

    override fun toString(): String {
        return "RecentTripModel(_startTime=$_startTime, _endTime=$_endTime, startLocation=$startLocation, endLocation=$endLocation, tripDistance=$tripDistance)"
    }

    /**
     * Uses "-1" as the bbId when no vehicle is selected.
     */
    fun getRouteModel(date: String): GetRecentTripRouteModel {
        return GetRecentTripRouteModel(
            date,
            startTime,
            endTime,
            VehicleSelection.getSelectedVehicle()?.bbId ?: "-1"
        )
    }





    /**
     * A null location counts as no match through the true == comparison. The times are tested in
     * their five-character form, not as the raw strings.
     */
    override fun filter(string: String, mode: String): Boolean {
        if (h_2.y(startTime, h_2.T(string).toString(), true) || true == startLocation?.let {
                h_2.y(it, h_2.T(string).toString(), true)
            } || h_2.y(endTime, h_2.T(string).toString(), true) || true == endLocation?.let {
                h_2.y(it, h_2.T(string).toString(), true)
            }
        ) {
            return true
        }

        return false
    }

    override fun mode(value: String): Boolean {
        return true
    }

}
