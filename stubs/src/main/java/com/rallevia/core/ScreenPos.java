// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

public class ScreenPos {
    private final float x;
    private final float y;

    public ScreenPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public ScreenPos(long cPtr, boolean cMemoryOwn) {
        throw new UnsupportedOperationException("No native map objects in the stand-in");
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
