// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

public class TextStyle extends BillboardStyle {
    private final float fontSize;
    private final float strokeWidth;

    TextStyle(TextStyleBuilder builder) {
        super(builder);
        this.fontSize = builder.getFontSize();
        this.strokeWidth = builder.getStrokeWidth();
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
