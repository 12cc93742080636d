// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.vectorelements;

import com.rallevia.core.MapPosVector;
import com.rallevia.styles.LineStyle;

/** Copies the points it is given, as the SDK does: later changes to the caller's vector don't move the line. */
public class Line extends VectorElement {
    private final MapPosVector poses = new MapPosVector();
    private final LineStyle style;

    public Line(MapPosVector poses, LineStyle style) {
        for (int i = 0; i < poses.size(); i++) {
            this.poses.add(poses.get(i));
        }
        this.style = style;
    }

    public MapPosVector getPoses() {
        return poses;
    }

    public LineStyle getStyle() {
        return style;
    }
}
