// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

public class MapRange {
    private final float min;
    private final float max;

    public MapRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MapRange && ((MapRange) obj).min == min && ((MapRange) obj).max == max;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(min) * 31 + Float.hashCode(max);
    }
}
