// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.graphics;

/** Keeps the size of the image it was made from, not its pixels. */
public class Bitmap {
    private final long width;
    private final long height;

    public Bitmap(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
