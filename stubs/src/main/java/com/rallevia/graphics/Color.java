// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.graphics;

public class Color {
    private final int argb;

    public Color(short r, short g, short b, short a) {
        this.argb = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
    }

    public Color(int argb) {
        this.argb = argb;
    }

    public short getR() {
        return (short) (argb >> 16 & 255);
    }

    public short getG() {
        return (short) (argb >> 8 & 255);
    }

    public short getB() {
        return (short) (argb & 255);
    }

    public short getA() {
        return (short) (argb >>> 24);
    }

    public int getARGB() {
        return argb;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Color && ((Color) obj).argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }
}
