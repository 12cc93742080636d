/*
 * Holds a vehicle's last reported heading and coordinates, read from upper-case JSON keys, as a
 * GeoPoint.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName
import geo.GeoPoint

data class VehicleLastEventInfoModel (
        @SerializedName("HEADING")      override var heading: Double = 0.0,
        @SerializedName("LATITUDE")     override var latitude: Double =0.0,
        @SerializedName("LONGITUDE")    override var longitude: Double =0.0,
        @SerializedName("VehicleBBID") val vehicleBbId: String? = null
        ,
) : GeoPoint{
        override fun isLocationKnown(): Boolean {
                // A zero in either coordinate means unknown; for example, latitude 48.1 with
                // longitude 0.0 returns false.
                return  !(latitude == 0.0 || longitude == 0.0)
        }
}
