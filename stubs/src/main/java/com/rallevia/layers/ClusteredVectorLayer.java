// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.layers;

import com.rallevia.datasources.LocalVectorDataSource;

/** Keeps its elements unclustered; the cluster settings are only kept. */
public class ClusteredVectorLayer extends VectorLayer {
    private final ClusterElementBuilder clusterElementBuilder;
    private float maximumClusterZoom = 24;
    private float minimumClusterDistance = 100;

    public ClusteredVectorLayer(LocalVectorDataSource dataSource, ClusterElementBuilder clusterElementBuilder) {
        super(dataSource);
        this.clusterElementBuilder = clusterElementBuilder;
    }

    public ClusterElementBuilder getClusterElementBuilder() {
        return clusterElementBuilder;
    }

    public float getMaximumClusterZoom() {
        return maximumClusterZoom;
    }

    public void setMaximumClusterZoom(float maxZoom) {
        this.maximumClusterZoom = maxZoom;
    }

    public float getMinimumClusterDistance() {
        return minimumClusterDistance;
    }

    public void setMinimumClusterDistance(float distance) {
        this.minimumClusterDistance = distance;
    }
}
