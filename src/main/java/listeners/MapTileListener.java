package listeners;

import ac.Callback;

import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.views.map_tiles_view.MapTilesView;

import kotlin.Unit;

/**
 * Callback of one tile view of the tiles picker: a click on it selects that view's tile
 * (0 OSM, 1 Bing, 2 Google, 3 Bing hybrid, 4 Bing satellite, 5 Google hybrid).
 */
public final class MapTileListener implements Callback {
    public final MapTilesView view;
    public final int tile;

    public MapTileListener(MapTilesView view, int tile) {
        this.view = view;
        this.tile = tile;
    }

    @Override
    public Object invoke(Object clicked) {
        MapTile value;
        switch (tile) {
            case 0:
                value = MapTile.Osm;
                break;
            case 1:
                value = MapTile.Bing;
                break;
            case 2:
                value = MapTile.Google;
                break;
            case 3:
                value = MapTile.BingHyb;
                break;
            case 4:
                value = MapTile.BingSat;
                break;
            default:
                value = MapTile.GoogleHyb;
        }
        MapTilesView.selectTile(view, value);
        return Unit.INSTANCE;
    }
}
