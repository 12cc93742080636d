// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.geometry;

import com.rallevia.core.MapPos;

public abstract class Geometry {
    public abstract MapPos getCenterPos();
}
