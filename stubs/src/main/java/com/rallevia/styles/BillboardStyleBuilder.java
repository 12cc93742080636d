// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

public abstract class BillboardStyleBuilder extends StyleBuilder {
    private BillboardOrientation orientationMode = BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA;
    private int placementPriority;
    private boolean scaleWithDPI = true;
    private AnimationStyle animationStyle;
    private float attachAnchorPointX;
    private float attachAnchorPointY;

    public BillboardOrientation getOrientationMode() {
        return orientationMode;
    }

    public void setOrientationMode(BillboardOrientation orientationMode) {
        this.orientationMode = orientationMode;
    }

    public int getPlacementPriority() {
        return placementPriority;
    }

    public void setPlacementPriority(int placementPriority) {
        this.placementPriority = placementPriority;
    }

    public boolean isScaleWithDPI() {
        return scaleWithDPI;
    }

    public void setScaleWithDPI(boolean scaleWithDPI) {
        this.scaleWithDPI = scaleWithDPI;
    }

    public AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    public void setAnimationStyle(AnimationStyle animationStyle) {
        this.animationStyle = animationStyle;
    }

    public float getAttachAnchorPointX() {
        return attachAnchorPointX;
    }

    public float getAttachAnchorPointY() {
        return attachAnchorPointY;
    }

    public void setAttachAnchorPoint(float x, float y) {
        this.attachAnchorPointX = x;
        this.attachAnchorPointY = y;
    }
}
