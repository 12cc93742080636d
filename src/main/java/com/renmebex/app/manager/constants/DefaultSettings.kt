/*
 * Holds the fallback value of each app setting, grouped into login, display, map, notification and
 * region options.
 */
package com.renmebex.app.manager.constants

class DefaultSettings
{
    companion object
    {
        const val authToken = ""
        const val authTokenType = ""
        const val userLoggedIn = ""
        const val companyLoggedIn = ""
        const val keepLoggedIn = false

        const val locale = "en"
        const val siteUrl = "https://www.tracking-portal.example"
        const val rememberMe = false
        const val username = ""
        const val password = ""
        // Compared with TileModel keys: TilesAdapter marks the tile whose key equals the current
        // AppSettings.mapTile.
        const val mapTile = "tile_google"

        const val company = ""
        const val lockMapRotation = false
        const val vehiclesLastUpdate = -1L
        const val vehicleDisplayField = 0

        const val pushNotifications = false
        const val showTooltips = true

        const val showRegions = false
        // Together with regionMaxZoom, this gives a default zoom range of 0 to 18 for showing
        // regions.
        const val regionMinZoom = 0
        const val regionMaxZoom = 18
    }
}
