// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.vectorelements;

import com.rallevia.core.MapPos;
import com.rallevia.styles.BalloonPopupStyle;

public class BalloonPopup extends Billboard {
    private final BalloonPopupStyle style;
    private final String title;
    private final String description;

    public BalloonPopup(MapPos pos, BalloonPopupStyle style, String title, String description) {
        super(pos);
        this.style = style;
        this.title = title;
        this.description = description;
    }

    public BalloonPopupStyle getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
