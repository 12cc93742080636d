// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.layers;

import com.rallevia.core.MapRange;

public abstract class Layer {
    private MapRange visibleZoomRange = new MapRange(0, Float.POSITIVE_INFINITY);

    public MapRange getVisibleZoomRange() {
        return visibleZoomRange;
    }

    public void setVisibleZoomRange(MapRange range) {
        this.visibleZoomRange = range;
    }

    /** A renderer would redraw the layer here; nothing is drawn. */
    public void refresh() {
    }
}
