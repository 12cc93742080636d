// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.projections;

import com.rallevia.core.MapPos;

/** Web Mercator (EPSG:3857): WGS84 (x = longitude, y = latitude) to metres and back. */
public class Projection {
    private static final double EARTH_RADIUS = 6378137.0;

    public MapPos fromWgs84(MapPos pos) {
        double x = EARTH_RADIUS * Math.toRadians(pos.getX());
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(pos.getY()) / 2));
        return new MapPos(x, y);
    }

    public MapPos toWgs84(MapPos pos) {
        double longitude = Math.toDegrees(pos.getX() / EARTH_RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(pos.getY() / EARTH_RADIUS)) - Math.PI / 2);
        return new MapPos(longitude, latitude);
    }
}
