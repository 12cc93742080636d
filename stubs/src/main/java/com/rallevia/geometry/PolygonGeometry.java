// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.geometry;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.core.MapPosVectorVector;

/** Copies the vertices it is given, as the SDK does. */
public class PolygonGeometry extends Geometry {
    private final MapPosVector poses = new MapPosVector();
    private final MapPosVectorVector holes;

    public PolygonGeometry(MapPosVector poses) {
        this(poses, new MapPosVectorVector());
    }

    public PolygonGeometry(MapPosVector poses, MapPosVectorVector holes) {
        for (int i = 0; i < poses.size(); i++) {
            this.poses.add(poses.get(i));
        }
        this.holes = holes;
    }

    public MapPosVector getPoses() {
        return poses;
    }

    public MapPosVectorVector getHoles() {
        return holes;
    }

    /** Centre of the bounding box of the vertices. */
    @Override
    public MapPos getCenterPos() {
        double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < poses.size(); i++) {
            MapPos pos = poses.get(i);
            minX = Math.min(minX, pos.getX());
            minY = Math.min(minY, pos.getY());
            maxX = Math.max(maxX, pos.getX());
            maxY = Math.max(maxY, pos.getY());
        }
        return new MapPos((minX + maxX) / 2, (minY + maxY) / 2);
    }
}
