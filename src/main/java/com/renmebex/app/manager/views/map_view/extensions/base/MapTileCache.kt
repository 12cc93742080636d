/*
 * Wraps a MapTile in a persistent cache whose file name joins key and locale, e.g.
 * cached_k_en_tile.db.
 */
package com.renmebex.app.manager.views.map_view.extensions.base

import com.rallevia.datasources.PersistentCacheTileDataSource
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.TileModel

class MapTileCache(model: TileModel) : PersistentCacheTileDataSource(
        MapTile(model),
        "cached_${model.key}_${AppSettings.locale}_tile.db"
)
