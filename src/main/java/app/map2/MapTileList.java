/*
 * A list of map tile choices that starts filled with six tile types in a fixed order. Its lookup
 * and removal overrides report "not found" at once for any argument that is not a MapTile.
 */
package app.map2;

import androidx.annotation.Nullable;

import com.renmebex.app.manager.models.MapTile;

import java.util.ArrayList;

public final class MapTileList extends ArrayList<MapTile> {
    {
        // The instance initializer runs for every new list, so this order is the index order that
        // indexOf reports.
        add(MapTile.Google);
        add(MapTile.GoogleHyb);
        add(MapTile.Osm);
        add(MapTile.Bing);
        add(MapTile.BingSat);
        add(MapTile.BingHyb);
    }

    @Override
    public final boolean contains(@Nullable final Object element) {
        // A null argument fails instanceof, so contains(null) is false even if a null element was
        // added.
        if (!(element instanceof MapTile)) return false;
        return super.contains((MapTile) element);
    }

    @Override
    public final int indexOf(@Nullable final Object element) {
        if (!(element instanceof MapTile)) return -1;
        return super.indexOf((MapTile) element);
    }

    @Override
    public final int lastIndexOf(@Nullable final Object element) {
        if (!(element instanceof MapTile)) return -1;
        return super.lastIndexOf((MapTile) element);
    }

    @Override
    public final boolean remove(@Nullable final Object element) {
        if (!(element instanceof MapTile)) return false;
        return super.remove((MapTile) element);
    }
}
