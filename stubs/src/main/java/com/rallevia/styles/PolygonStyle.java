// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

public class PolygonStyle extends Style {
    private final LineStyle lineStyle;

    PolygonStyle(PolygonStyleBuilder builder) {
        super(builder);
        this.lineStyle = builder.getLineStyle();
    }

    public LineStyle getLineStyle() {
        return lineStyle;
    }
}
