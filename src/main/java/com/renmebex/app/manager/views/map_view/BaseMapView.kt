/*
 * Android map view base that installs a raster base layer from the tile chosen in AppSettings and
 * offers camera helpers. Construction registers the license, clears all layers, installs the base
 * tile and applies the rotation lock setting. Changing the tile swaps the base layer while keeping
 * the other layers above it. The focus helpers turn WGS84 coordinates or a Location into projected
 * positions, and moveToFitBounds frames a list of models but needs displayMetrics set first.
 */
package com.renmebex.app.manager.views.map_view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.util.DisplayMetrics
import com.rallevia.core.MapPos
import com.rallevia.layers.RasterTileLayer
import com.rallevia.projections.Projection
import com.rallevia.ui.MapView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.interfaces.IMapModel
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.TileModel
import com.renmebex.app.manager.utils.log
import com.renmebex.app.manager.views.map_view.extensions.base.MapScreenBounds
import com.renmebex.app.manager.views.map_view.extensions.base.MapTileCache
import com.renmebex.app.manager.views.map_view.extensions.base.MapTilesList
import com.renmebex.app.manager.views.map_view.extensions.base.MapViewBounds

abstract class BaseMapView : MapView {
    private val mapTilesList: MapTilesList = MapTilesList()
    protected val projection: Projection?
        get() = this.getOptions()?.baseProjection

    private var isRotatable: Boolean?
        get() = this.getOptions()?.isRotatable
        set(rotatable) {
            // A null value turns rotation off.
            this.getOptions()?.setRotatable(rotatable ?: false)
        }

    /**
     * The owner must set this before calling moveToFitBounds, which does nothing while it is null.
     */
    var displayMetrics: DisplayMetrics? = null

    /**
     * The getter reads the tile matching AppSettings.mapTile, not the last value assigned, and
     * first throws NoSuchElementException if no tile matches.
     */
    var tile: TileModel
        get() = mapTilesList.first { tile -> tile.key == AppSettings.mapTile }
        set(value) {
            // The old base is removed before the snapshot so it is not restored along with the
            // overlays.
            if (baseLayer != null) {
                layers?.remove(baseLayer!!)
            }
            // Keep the existing overlay layers on top of the new base layer
            val layersBuffer = layers.all
            layers.clear()
            // Because the new base is added before the restored layers, it sits beneath them.
            baseLayer = RasterTileLayer(MapTileCache(value))
            layers?.add(baseLayer!!)
            layers.addAll(layersBuffer)
        }

    private fun init() {
        if (!isInEditMode) {
            registerLicense(context.getString(R.string.carto_license), context)
            layers.clear()
            tile = mapTilesList.first { tile -> tile.key == AppSettings.mapTile }
            isRotatable = !AppSettings.lockMapRotation
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setZoom(zoom: Float) {
        setZoom(zoom, 0.2f)
    }

    fun focusOn(position: MapPos?, increase: Float) {
        focusOn(position, false)
        // The increase is added after the private focusOn has already asked for zoom 18.
        setZoom(getZoom() + increase)
    }

    /**
     * MapPos takes longitude first; a null projection gives a null position, and the move is
     * skipped.
     */
    fun focusOn(latitude: Double, longitude: Double, keepZoom: Boolean) {
        this.focusOn(
            projection?.fromWgs84(MapPos(longitude, latitude)),
            keepZoom
        )
    }

    fun focusOn(location: Location?, keepZoom: Boolean) {
        if (location != null) {
            this.focusOn(
                location.latitude,
                location.longitude,
                keepZoom
            )
        }
    }

    /**
     * Centers on the position and zooms to 18 unless keepZoom is set; a null position does
     * nothing.
     */
    private fun focusOn(position: MapPos?, keepZoom: Boolean) {
        if (position != null) {
            this.setFocusPos(position, 0.5f)
            if (!keepZoom) {
                setZoom(18f)
            }
        }
    }

    fun <T: IMapModel> moveToFitBounds(data: ArrayList<T>, aspectRation: Float) {
        // minOf and maxOf throw NoSuchElementException when the list is empty.
        val minLat = data.minOf { node ->
            node.latitude
        }

        val minLng = data.minOf { node ->
            node.longitude
        }

        val maxLat = data.maxOf { node ->
            node.latitude
        }

        val maxLng = data.maxOf { node ->
            node.longitude
        }

        log(this, "minLat=$minLat minLng=$minLng maxLat=$maxLat maxLng=$maxLng")
        if (displayMetrics != null) {
            // A bound of exactly 0.0 skips the move; for example, one node at latitude 0.0 with
            // the others positive makes minLat 0.0.
            if (minLat != 0.0 && minLng != 0.0 && maxLat != 0.0 && maxLng != 0.0) {
                moveToFitBounds(
                        MapViewBounds(
                                projection,
                                MapPos(minLng, minLat),
                                MapPos(maxLng, maxLat)
                        ),
                        MapScreenBounds(displayMetrics!!, aspectRation),
                        true,
                        0f
                )
            }
        }
    }

    /**
     * Holds the current base layer so the tile setter can remove it before adding the new one.
     */
    private var baseLayer: RasterTileLayer? = null
}
