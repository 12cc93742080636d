/*
 * Map bounds whose corners are given in WGS84 and converted into the projection's coordinates.
 * With a null projection, both corners are passed as null.
 */
package app.map2;

import androidx.annotation.Nullable;

import com.rallevia.core.MapBounds;
import com.rallevia.core.MapPos;
import com.rallevia.projections.Projection;

public final class ProjectedMapBounds extends MapBounds {
    public ProjectedMapBounds(@Nullable Projection projection, MapPos min, MapPos max) {
        super(
                /* min */ projection != null ? projection.fromWgs84(min) : null,
                /* max */ projection != null ? projection.fromWgs84(max) : null
        );
    }
}
