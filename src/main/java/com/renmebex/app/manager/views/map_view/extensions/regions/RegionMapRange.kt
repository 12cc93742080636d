/*
 * Zoom range built from the AppPrefs region minimum and maximum zoom at construction.
 */
package com.renmebex.app.manager.views.map_view.extensions.regions

import com.rallevia.core.MapRange
import app.settings.AppPrefs

class RegionMapRange : MapRange(AppPrefs.getRegionMinZoom().toFloat(), AppPrefs.getRegionMaxZoom().toFloat())
