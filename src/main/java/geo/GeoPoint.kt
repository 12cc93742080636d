package geo

/**
 * A model with a map position and a heading in degrees.
 */
interface GeoPoint {
    val latitude: Double
    val longitude: Double
    val heading: Double

    fun isLocationKnown(): Boolean
}
