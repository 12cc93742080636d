/*
 * HTTP tile source built from the model's URL template with "[lc]" replaced by the locale, using
 * the model's vectors as subdomains.
 */
package com.renmebex.app.manager.views.map_view.extensions.base

import com.rallevia.datasources.HTTPTileDataSource
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.TileModel

class MapTile(model: TileModel) : HTTPTileDataSource(
        1,
        19,
        model.tile?.replace("[lc]", AppSettings.locale)) {

    init {
        subdomains = model.vectors
    }
}
