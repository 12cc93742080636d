// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.components;

import com.rallevia.layers.Layer;
import com.rallevia.layers.LayerVector;

import java.util.ArrayList;

/** The map's layer stack, bottom first. */
public class Layers {
    private final ArrayList<Layer> layers = new ArrayList<>();

    public void add(Layer layer) {
        layers.add(layer);
    }

    public boolean remove(Layer layer) {
        return layers.removeIf(item -> item == layer);
    }

    public void clear() {
        layers.clear();
    }

    public LayerVector getAll() {
        LayerVector all = new LayerVector();
        for (Layer layer : layers) {
            all.add(layer);
        }
        return all;
    }

    public void addAll(LayerVector all) {
        for (int i = 0; i < all.size(); i++) {
            layers.add(all.get(i));
        }
    }
}
