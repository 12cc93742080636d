// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

public class MapBounds {
    private final MapPos min;
    private final MapPos max;

    public MapBounds(MapPos min, MapPos max) {
        this.min = min;
        this.max = max;
    }

    public MapPos getMin() {
        return min;
    }

    public MapPos getMax() {
        return max;
    }
}
