// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;
import com.rallevia.graphics.Color;

public class BalloonPopupStyle extends BillboardStyle {
    private final int cornerRadius;
    private final int titleFontSize;
    private final int descriptionFontSize;
    private final Color titleColor;
    private final Color descriptionColor;
    private final BalloonPopupMargins leftMargins;
    private final BalloonPopupMargins rightMargins;
    private final Bitmap rightImage;

    BalloonPopupStyle(BalloonPopupStyleBuilder builder) {
        super(builder);
        this.cornerRadius = builder.getCornerRadius();
        this.titleFontSize = builder.getTitleFontSize();
        this.descriptionFontSize = builder.getDescriptionFontSize();
        this.titleColor = builder.getTitleColor();
        this.descriptionColor = builder.getDescriptionColor();
        this.leftMargins = builder.getLeftMargins();
        this.rightMargins = builder.getRightMargins();
        this.rightImage = builder.getRightImage();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public int getDescriptionFontSize() {
        return descriptionFontSize;
    }

    public Color getTitleColor() {
        return titleColor;
    }

    public Color getDescriptionColor() {
        return descriptionColor;
    }

    public BalloonPopupMargins getLeftMargins() {
        return leftMargins;
    }

    public BalloonPopupMargins getRightMargins() {
        return rightMargins;
    }

    public Bitmap getRightImage() {
        return rightImage;
    }
}
