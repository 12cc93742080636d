package com.renmebex.app.manager.views.map_view.extensions.regions

import com.rallevia.core.MapRange
import com.renmebex.app.manager.managers.AppSettings

/**
 * Zoom bounds come from AppSettings; tooltip layers reuse this range.
 */
class RegionMapRange : MapRange(AppSettings.regionMinZoom, AppSettings.regionMaxZoom)
