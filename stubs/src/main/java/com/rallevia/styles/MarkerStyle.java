// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;

public class MarkerStyle extends BillboardStyle {
    private final float size;
    private final float clickSize;
    private final Bitmap bitmap;
    private final float anchorPointX;
    private final float anchorPointY;

    MarkerStyle(MarkerStyleBuilder builder) {
        super(builder);
        this.size = builder.getSize();
        this.clickSize = builder.getClickSize();
        this.bitmap = builder.getBitmap();
        this.anchorPointX = builder.getAnchorPointX();
        this.anchorPointY = builder.getAnchorPointY();
    }

    public float getSize() {
        return size;
    }

    public float getClickSize() {
        return clickSize;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getAnchorPointX() {
        return anchorPointX;
    }

    public float getAnchorPointY() {
        return anchorPointY;
    }
}
