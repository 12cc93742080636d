/*
 * Forwards map engine events to the vehicles map activity. The first stable-map event marks the
 * map as initialized and calls onMapLoaded on the main thread, and every move is logged and passed
 * on.
 */
package com.renmebex.app.manager.ui.vehicles_map.listeners

import com.rallevia.ui.MapEventListener
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity
import com.renmebex.app.manager.utils.log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MapEventsListener(private val view: VehiclesMapActivity) : MapEventListener() {

    override fun onMapStable() {
        super.onMapStable()
        if (!view.isMapInitialized) {
            // The flag is set first, so later stable events do not load the map again.
            view.isMapInitialized = true
            GlobalScope.launch(Dispatchers.Main) {
                view.onMapLoaded()
            }
        }
    }

    override fun onMapMoved() {
        log(this, "onMapMoved")
        super.onMapMoved()
        view.onMapMoved()
    }
}
