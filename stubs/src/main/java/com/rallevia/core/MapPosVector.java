// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

import java.util.ArrayList;

public class MapPosVector {
    private final ArrayList<MapPos> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public MapPos get(int i) {
        return items.get(i);
    }

    public void add(MapPos x) {
        items.add(x);
    }

    public void clear() {
        items.clear();
    }
}
