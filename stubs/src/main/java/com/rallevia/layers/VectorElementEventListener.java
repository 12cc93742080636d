// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.layers;

import com.rallevia.ui.VectorElementClickInfo;

public class VectorElementEventListener {
    public boolean onVectorElementClicked(VectorElementClickInfo clickInfo) {
        return false;
    }
}
