package regions;

import android.content.Context;

import app.settings.AppPrefs;

import com.rallevia.core.MapRange;
import com.rallevia.datasources.LocalSpatialIndexType;
import com.rallevia.datasources.LocalVectorDataSource;
import com.rallevia.layers.VectorLayer;
import com.rallevia.projections.Projection;

/**
 * Layer of the region outlines and their names. It shows only within the region zoom range,
 * which starts as the one stored in AppPrefs.
 */
public final class RegionsLayer extends VectorLayer {
    public final Context context;
    public final Projection projection;
    public final LocalVectorDataSource dataSource;

    public RegionsLayer(Context context, Projection projection) {
        super(new LocalVectorDataSource(projection, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE));
        this.context = context;
        this.projection = projection;
        this.dataSource = (LocalVectorDataSource) getDataSource();
        setVisibleZoomRange(new MapRange(AppPrefs.getRegionMinZoom(), AppPrefs.getRegionMaxZoom()));
    }
}
