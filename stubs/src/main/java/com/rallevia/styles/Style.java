// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

import com.rallevia.graphics.Color;

public abstract class Style {
    private final Color color;

    Style(StyleBuilder builder) {
        this.color = builder.getColor();
    }

    public Color getColor() {
        return color;
    }
}
