// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.components;

import com.rallevia.projections.Projection;

public class Options {
    private final Projection baseProjection = new Projection();
    private boolean rotatable = true;

    public Projection getBaseProjection() {
        return baseProjection;
    }

    public boolean isRotatable() {
        return rotatable;
    }

    public void setRotatable(boolean rotatable) {
        this.rotatable = rotatable;
    }
}
