// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

import java.util.ArrayList;

public class MapPosVectorVector {
    private final ArrayList<MapPosVector> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public MapPosVector get(int i) {
        return items.get(i);
    }

    public void add(MapPosVector x) {
        items.add(x);
    }
}
