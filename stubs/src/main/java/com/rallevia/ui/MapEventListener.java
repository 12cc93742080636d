// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.ui;

public class MapEventListener {
    public void onMapMoved() {
    }

    public void onMapStable() {
    }
}
