// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;
import com.rallevia.graphics.Color;

public class BalloonPopupStyleBuilder extends BillboardStyleBuilder {
    private int cornerRadius;
    private int titleFontSize;
    private int descriptionFontSize;
    private Color titleColor;
    private Color descriptionColor;
    private BalloonPopupMargins leftMargins;
    private BalloonPopupMargins rightMargins;
    private Bitmap rightImage;

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public void setTitleFontSize(int titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public int getDescriptionFontSize() {
        return descriptionFontSize;
    }

    public void setDescriptionFontSize(int descriptionFontSize) {
        this.descriptionFontSize = descriptionFontSize;
    }

    public Color getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(Color titleColor) {
        this.titleColor = titleColor;
    }

    public Color getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(Color descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public BalloonPopupMargins getLeftMargins() {
        return leftMargins;
    }

    public void setLeftMargins(BalloonPopupMargins leftMargins) {
        this.leftMargins = leftMargins;
    }

    public BalloonPopupMargins getRightMargins() {
        return rightMargins;
    }

    public void setRightMargins(BalloonPopupMargins rightMargins) {
        this.rightMargins = rightMargins;
    }

    public Bitmap getRightImage() {
        return rightImage;
    }

    public void setRightImage(Bitmap rightImage) {
        this.rightImage = rightImage;
    }

    public BalloonPopupStyle buildStyle() {
        return new BalloonPopupStyle(this);
    }
}
