/*
 * Applies map settings panel changes to the vehicles map view. Region display and zoom range are
 * read back from AppSettings rather than from the callback arguments, and a tile change is handed
 * to the activity.
 */
package com.renmebex.app.manager.ui.vehicles_map.listeners

import com.rallevia.core.MapRange
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.TileModel
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity
import com.renmebex.app.manager.views.map_settings.MapSettings
import com.renmebex.app.manager.views.map_view.VehiclesMapView

class MapSettingsListener(private val activity: VehiclesMapActivity) : MapSettings.IMapSettingsListener {

    override fun onRegionsCheckChanged(isChecked: Boolean) {
        // AppSettings.showRegions decides, not isChecked. When it is on, regions are loaded
        // through the repository and RegionsListener shows them when the data arrives; when it is
        // off, they are hidden at once.
        if (AppSettings.showRegions) {
            Repository.regions.loadRegions(RegionsListener(activity))
        } else {
            activity.findViewById<VehiclesMapView>(R.id.vehiclesMap).setShowRegions(false)
        }
    }

    override fun onMinZoomChanged(value: Int) {
        // Both zoom callbacks rebuild the full range from stored settings and ignore the value
        // passed in.
        activity.findViewById<VehiclesMapView>(R.id.vehiclesMap).setRegionsZoomRange(MapRange(AppSettings.regionMinZoom, AppSettings.regionMaxZoom))
    }

    override fun onMaxZoomChanged(value: Int) {
        activity.findViewById<VehiclesMapView>(R.id.vehiclesMap).setRegionsZoomRange(MapRange(AppSettings.regionMinZoom, AppSettings.regionMaxZoom))
    }

    override fun onTileChanged(model: TileModel) {
        activity.setTile(model)
    }
}
