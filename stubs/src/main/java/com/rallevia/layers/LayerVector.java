// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.layers;

import java.util.ArrayList;

public class LayerVector {
    private final ArrayList<Layer> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public Layer get(int i) {
        return items.get(i);
    }

    public void add(Layer x) {
        items.add(x);
    }
}
