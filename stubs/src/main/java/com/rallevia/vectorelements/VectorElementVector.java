// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.vectorelements;

import java.util.ArrayList;

public class VectorElementVector {
    private final ArrayList<VectorElement> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public VectorElement get(int i) {
        return items.get(i);
    }

    public void add(VectorElement x) {
        items.add(x);
    }
}
