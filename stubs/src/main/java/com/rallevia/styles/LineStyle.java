// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;

public class LineStyle extends Style {
    private final float width;
    private final Bitmap bitmap;
    private final LineJoinType lineJoinType;

    LineStyle(LineStyleBuilder builder) {
        super(builder);
        this.width = builder.getWidth();
        this.bitmap = builder.getBitmap();
        this.lineJoinType = builder.getLineJoinType();
    }

    public float getWidth() {
        return width;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public LineJoinType getLineJoinType() {
        return lineJoinType;
    }
}
