/*
 * Serves map tiles for one tile model through a persistent database cache placed in front of its
 * HTTP source.
 */
package app.map2;

import androidx.annotation.NonNull;

import com.rallevia.datasources.PersistentCacheTileDataSource;
import com.renmebex.app.manager.models.MapTile;

import app.settings.AppPrefs;

public final class CachedTileDataSource extends PersistentCacheTileDataSource {
    public CachedTileDataSource(@NonNull MapTile model) {
        // The database name holds the tile value and the locale, so each locale gets its own cache
        // file.
        super(
                /* dataSource  */ new HttpTileDataSource(model),
                /* databasePath */ "cached_" + model.getValue() + "_"+ AppPrefs.getLocale() + "_tile.db"
        );
    }
}
