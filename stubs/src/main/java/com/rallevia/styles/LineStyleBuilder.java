// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;

public class LineStyleBuilder extends StyleBuilder {
    private float width;
    private Bitmap bitmap;
    private LineJoinType lineJoinType;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public LineJoinType getLineJoinType() {
        return lineJoinType;
    }

    public void setLineJoinType(LineJoinType lineJoinType) {
        this.lineJoinType = lineJoinType;
    }

    public LineStyle buildStyle() {
        return new LineStyle(this);
    }
}
