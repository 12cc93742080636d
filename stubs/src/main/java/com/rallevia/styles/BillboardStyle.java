// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

public abstract class BillboardStyle extends Style {
    private final BillboardOrientation orientationMode;
    private final int placementPriority;
    private final boolean scaleWithDPI;
    private final AnimationStyle animationStyle;
    private final float attachAnchorPointX;
    private final float attachAnchorPointY;

    BillboardStyle(BillboardStyleBuilder builder) {
        super(builder);
        this.orientationMode = builder.getOrientationMode();
        this.placementPriority = builder.getPlacementPriority();
        this.scaleWithDPI = builder.isScaleWithDPI();
        this.animationStyle = builder.getAnimationStyle();
        this.attachAnchorPointX = builder.getAttachAnchorPointX();
        this.attachAnchorPointY = builder.getAttachAnchorPointY();
    }

    public BillboardOrientation getOrientationMode() {
        return orientationMode;
    }

    public int getPlacementPriority() {
        return placementPriority;
    }

    public boolean isScaleWithDPI() {
        return scaleWithDPI;
    }

    public AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    public float getAttachAnchorPointX() {
        return attachAnchorPointX;
    }

    public float getAttachAnchorPointY() {
        return attachAnchorPointY;
    }
}
