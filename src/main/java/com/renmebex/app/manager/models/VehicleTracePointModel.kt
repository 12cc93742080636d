/*
 * Holds a lighter trace point with only a date, coordinates and heading, read by Gson and used on
 * maps as a GeoPoint.
 */
package com.renmebex.app.manager.models

import f8.GeoPoint
import com.google.gson.annotations.SerializedName as b_2

data class VehicleTracePointModel(

    @b_2("pos_date") var posDate: String = "",

    @b_2("lat") override var latitude: Double = 0.0,

    @b_2("lng") override var longitude: Double = 0.0,

    @b_2("heading") override var heading: Double = 0.0

) : GeoPoint {

    /**
     * A coordinate of exactly 0.0 on either axis counts as unknown.
     */
    override fun isLocationKnown(): Boolean {
        return latitude != 0.0 && longitude != 0.0
    }

    val mapModel: MapModel
        get() = MapModel(latitude, longitude, heading)
}
