// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.datasources;

import com.rallevia.projections.Projection;
import com.rallevia.vectorelements.VectorElement;
import com.rallevia.vectorelements.VectorElementVector;

import java.util.ArrayList;

public class LocalVectorDataSource extends VectorDataSource {
    private final LocalSpatialIndexType spatialIndexType;
    private final ArrayList<VectorElement> elements = new ArrayList<>();

    public LocalVectorDataSource(Projection projection) {
        this(projection, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_NULL);
    }

    /**
     * The index type is only stored; elements stay in a plain list and no spatial index is built.
     */
    public LocalVectorDataSource(Projection projection, LocalSpatialIndexType spatialIndexType) {
        super(projection);
        this.spatialIndexType = spatialIndexType;
    }

    public LocalSpatialIndexType getSpatialIndexType() {
        return spatialIndexType;
    }

    public void add(VectorElement element) {
        elements.add(element);
    }

    public boolean remove(VectorElement element) {
        return elements.remove(element);
    }

    public void clear() {
        elements.clear();
    }

    public VectorElementVector getAll() {
        VectorElementVector all = new VectorElementVector();
        for (VectorElement element : elements) {
            all.add(element);
        }
        return all;
    }
}
