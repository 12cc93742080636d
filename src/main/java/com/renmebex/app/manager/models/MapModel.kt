/*
 * Implements GeoPoint with mutable latitude, longitude and heading.
 */
package com.renmebex.app.manager.models

import location.GeoPoint

data class MapModel(
    override var latitude: Double,
    override var longitude: Double,
    override var heading: Double
) : GeoPoint {

    override fun isLocationKnown(): Boolean {
        // A latitude or longitude of exactly 0.0 counts as unknown, so real points on the equator
        // or prime meridian report false.
        return latitude != 0.0 && longitude != 0.0
    }

}
