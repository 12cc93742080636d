// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.layers;

import com.rallevia.datasources.VectorDataSource;

public class VectorLayer extends Layer {
    private final VectorDataSource dataSource;
    private VectorElementEventListener vectorElementEventListener;

    public VectorLayer(VectorDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public VectorDataSource getDataSource() {
        return dataSource;
    }

    public VectorElementEventListener getVectorElementEventListener() {
        return vectorElementEventListener;
    }

    public void setVectorElementEventListener(VectorElementEventListener listener) {
        this.vectorElementEventListener = listener;
    }
}
