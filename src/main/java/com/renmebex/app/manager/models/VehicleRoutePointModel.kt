/*
 * Holds one route point that Gson fills from JSON keys such as "lat" and "lng", and exposes it as
 * a GeoPoint for maps and as a Filterable2 item.
 */
package com.renmebex.app.manager.models

import f8.GeoPoint
import com.google.gson.annotations.SerializedName as b_2
import n8.Filterable2

data class VehicleRoutePointModel(

    @b_2("id") var id: Int = -1,

    @b_2("event_name") var eventName: String = "",

    @b_2("speed") var speed: Int = -1,

    @b_2("pos_date") var posDate: String = "",

    @b_2("pos_time") var posTime: String = "",

    @b_2("lat") override var latitude: Double = 0.0,

    @b_2("lng") override var longitude: Double = 0.0,

    @b_2("heading") override var heading: Double = 0.0,

    @b_2("ec") var ec: Int = -1

) : Filterable2, GeoPoint {

    /**
     * Declared in the body rather than the constructor, so selection and disabled state stay out
     * of equals, hashCode and copy.
     */
    override var isSelected: Boolean = false

    override var isDisabled: Boolean = false


    override fun isLocationKnown(): Boolean {
        return latitude != 0.0 && longitude != 0.0
    }

    val mapModel: MapModel
        get() = MapModel(latitude, longitude, heading)

    // Event codes 3 and 4 are excluded
    override fun mode(value: String): Boolean {
        // The value argument is ignored, and a point with the default ec of -1 passes.
        return !(ec == 3 || ec == 4)
    }

    override fun filter(string: String, mode: String): Boolean {
        return true
    }



}
