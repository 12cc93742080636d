/*
 * Names the map event raised when a vehicle is clicked.
 */
package com.renmebex.app.manager.constants

class MapEvents
{
    companion object
    {
        const val CLICK_VEHICLE = "click_vehicle"
    }
}
