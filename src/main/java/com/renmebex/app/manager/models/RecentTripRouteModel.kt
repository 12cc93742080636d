/*
 * Holds one recent trip route point as Gson reads it from JSON with short keys, and exposes it as
 * a GeoPoint whose latitude, longitude and heading can change after parsing. Every constructor
 * parameter has a default, so absent keys keep zero or empty values; heading has no key annotation
 * and maps by its own name.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName
import location.GeoPoint

data class RecentTripRouteModel(
    @SerializedName("PD")
    val pd: String = "",
    @SerializedName("PT")
    val pt: String = "",
    @SerializedName("NN")
    val nn: String = "",
    @SerializedName("EN")
    val en: String = "",
    @SerializedName("GS")
    val gs: String = "",
    @SerializedName("DT")
    val dt: String = "",
    @SerializedName("S")
    val s: Int = 0,
    @SerializedName("R")
    val r: Int = 0,
    @SerializedName("O")
    val o: Double = 0.0,
    @SerializedName("LA")
    override var latitude: Double = 0.0,
    @SerializedName("LO")
    override var longitude: Double = 0.0,
    @SerializedName("EC")
    val ec: Int = 0,
    @SerializedName("H")
    val h: Int = 0,
    @SerializedName("D")
    val d: String = "",
    @SerializedName("T")
    val t: String = "",
    @SerializedName("VI")
    val vi: String = "",
    @SerializedName("ST")
    val st: Int = 0,
    @SerializedName("FL")
    val fl: Int = 0,
    @SerializedName("FQ")
    val fq: Double = 0.0,
    @SerializedName("EI")
    val ei: String = "",

    override var heading: Double = 0.0,
) : GeoPoint {

    /**
     * Builds a new MapModel on each read, so it reflects the current latitude, longitude and
     * heading.
     */
    val mapModel: MapModel
        get() = MapModel(latitude, longitude, heading)

    override fun isLocationKnown(): Boolean {
        // A zero in either coordinate counts as unknown, so a point with latitude 0.0 and
        // longitude 12.5 reports false.
        return latitude != 0.0 && longitude != 0.0
    }
}
