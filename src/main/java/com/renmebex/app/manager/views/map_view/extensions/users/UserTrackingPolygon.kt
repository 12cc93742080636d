/*
 * Draws a 500 m circle around a location as a polygon. The constructor hands the superclass empty
 * vectors, and the init block then replaces the geometry with the computed ring. Assigning
 * location recomputes the ring the same way, so the circle follows the new position.
 */
package com.renmebex.app.manager.views.map_view.extensions.users

import android.content.Context
import android.location.Location
import com.rallevia.core.MapPos
import com.rallevia.core.MapPosVector
import com.rallevia.core.MapPosVectorVector
import com.rallevia.geometry.PolygonGeometry
import com.rallevia.projections.Projection
import com.rallevia.vectorelements.Polygon
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class UserTrackingPolygon(
    context: Context,
    private val projection: Projection?,
    location: Location
) : Polygon(
    MapPosVector(),
    MapPosVectorVector(),
    UserRadiusPolygonStyle(context).buildStyle()
) {

    /**
     * Initialized to null before the init block runs, so it stays null until first assigned.
     * Assigning null keeps the current circle.
     */
    var location: Location? = null
        set(value) {
            field = value
            value?.let {
                geometry = PolygonGeometry(getCirclePoints(it))
            }
        }

    init {
        geometry = PolygonGeometry(getCirclePoints(location))
    }

    private fun getCirclePoints(location: Location): MapPosVector {
        val polygonPoses = MapPosVector()
        val radiusInMeters = 500.0
        val earthRadiusInMeters = 6378137
        // The loop runs i from 0 to 100 inclusive, giving 101 points. i % numberOfPoints maps the
        // last point back to angle 0, so the ring ends exactly where it starts.
        val numberOfPoints = 100
        var angle: Double
        var dx: Double
        var dy: Double

        // FIND POINTS ON CIRCLE
        for (i in 0..numberOfPoints) {

            // Generate a point at this angle.
            angle = 2 * Math.PI * (i % numberOfPoints) / numberOfPoints

            // Angle is now in radians.  Get distance at this point
            dx = radiusInMeters * cos(angle)
            dy = radiusInMeters * sin(angle)

            // Offsets in meters become degrees. At latitude 60 (cos 0.5), a dx of 500 m becomes
            // 500/6378137*57.2958/0.5 ≈ 0.00898° of longitude. A dy of 500 m gives ≈ 0.00449° of
            // latitude at any latitude.
            polygonPoses.add(
                projection?.fromWgs84(
                    MapPos(
                        location.longitude + (dx / earthRadiusInMeters) * (180.0 / PI) / cos(location.latitude * PI / 180.0),
                        location.latitude + (dy / earthRadiusInMeters) * (180.0 / PI)
                    )
                )
            )
        }

        return polygonPoses
    }

}
