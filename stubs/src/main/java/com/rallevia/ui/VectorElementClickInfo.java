// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.ui;

import com.rallevia.core.MapPos;
import com.rallevia.vectorelements.VectorElement;

public class VectorElementClickInfo {
    private final MapPos clickPos;
    private final VectorElement vectorElement;

    public VectorElementClickInfo(MapPos clickPos, VectorElement vectorElement) {
        this.clickPos = clickPos;
        this.vectorElement = vectorElement;
    }

    public MapPos getClickPos() {
        return clickPos;
    }

    public VectorElement getVectorElement() {
        return vectorElement;
    }
}
