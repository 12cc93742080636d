// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.layers;

import com.rallevia.core.MapPos;
import com.rallevia.vectorelements.VectorElement;
import com.rallevia.vectorelements.VectorElementVector;

/** Subclasses build the element shown for a cluster; the stand-in forms no clusters, so it never asks. */
public class ClusterElementBuilder {
    public VectorElement buildClusterElement(MapPos mapPos, VectorElementVector elements) {
        return null;
    }
}
