// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;

public class MarkerStyleBuilder extends BillboardStyleBuilder {
    private float size;
    private float clickSize;
    private Bitmap bitmap;
    private float anchorPointX;
    private float anchorPointY;

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getClickSize() {
        return clickSize;
    }

    public void setClickSize(float clickSize) {
        this.clickSize = clickSize;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getAnchorPointX() {
        return anchorPointX;
    }

    public float getAnchorPointY() {
        return anchorPointY;
    }

    public void setAnchorPoint(float x, float y) {
        this.anchorPointX = x;
        this.anchorPointY = y;
    }

    public MarkerStyle buildStyle() {
        return new MarkerStyle(this);
    }
}
