// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.layers;

import com.rallevia.datasources.LocalVectorDataSource;

public class EditableVectorLayer extends VectorLayer {
    public EditableVectorLayer(LocalVectorDataSource dataSource) {
        super(dataSource);
    }
}
