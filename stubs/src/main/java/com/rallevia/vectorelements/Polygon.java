// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.vectorelements;

import com.rallevia.core.MapPosVector;
import com.rallevia.core.MapPosVectorVector;
import com.rallevia.geometry.PolygonGeometry;
import com.rallevia.styles.PolygonStyle;

public class Polygon extends VectorElement {
    private PolygonGeometry geometry;
    private final PolygonStyle style;

    public Polygon(MapPosVector poses, MapPosVectorVector holes, PolygonStyle style) {
        this.geometry = new PolygonGeometry(poses, holes);
        this.style = style;
    }

    public PolygonGeometry getGeometry() {
        return geometry;
    }

    public void setGeometry(PolygonGeometry geometry) {
        this.geometry = geometry;
    }

    public PolygonStyle getStyle() {
        return style;
    }
}
