/*
 * Map view base class that keeps one raster base layer, built from the tile choice stored in
 * AppPrefs, underneath all other layers. Outside edit mode the constructor registers the license
 * and clears the layers. It then matches the stored tile against MapTileList, applies it through
 * setTile, and sets rotation from the rotation-lock preference. fitToPoints builds a bounding box
 * from points and moves the camera to fit it. It does this only after setDisplayMetrics has
 * supplied screen metrics.
 */
package app.map;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.rallevia.components.Layers;
import com.rallevia.components.Options;
import com.rallevia.core.MapPos;
import com.rallevia.layers.LayerVector;
import com.rallevia.layers.RasterTileLayer;
import com.rallevia.projections.Projection;
import com.rallevia.ui.MapView;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppPrefs;
import app.map2.CachedTileDataSource;
import app.map2.DisplayScreenBounds;
import app.map2.MapTileList;
import app.map2.ProjectedMapBounds;
import geo.GeoPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class TileMapView extends MapView {
	/**
	 * Null until the first setTile, which replaces it on each call.
	 */
	public RasterTileLayer baseLayer;
	/**
	 * While this is null, fitToPoints computes bounds but does not move the map.
	 */
	public DisplayMetrics displayMetrics;

	public TileMapView(@NotNull Context context, @NotNull AttributeSet attrs) {
		super(context, attrs);
		Iterable values = new MapTileList();
		if (!this.isInEditMode()) {
			MapView.registerLicense((String)this.getContext().getString(R.string.carto_license), this.getContext());
			this.getLayers().clear();
			Iterator iterator = values.iterator();
			MapTile mapTile;
			// pick the list entry that matches the stored tile
			while (true) {
				if (!iterator.hasNext()) {
					throw new NoSuchElementException("Collection contains no element matching the predicate.");
				}
				mapTile = (MapTile)iterator.next();
				// The match uses reference equality, so an equal but distinct object never matches
				// and the loop ends in the exception above.
				if (mapTile == this.getTile()) break;
			}
			this.setTile(mapTile);
			this.setRotatable(!AppPrefs.isMapLockRotation());
		}
	}

	/**
	 * Every element must be a GeoPoint, or the cast fails. If no point has a nonzero latitude,
	 * NoSuchElementException is thrown.
	 */
	public final void fitToPoints(@NotNull ArrayList list) {
		// points with a zero latitude are left out of every bound
		ArrayList<GeoPoint> located = new ArrayList<>();
		for (Object item : list) {
			if (((GeoPoint)item).getLatitude() != 0.0) {
				located.add((GeoPoint)item);
			}
		}
		Iterator<GeoPoint> iterator = located.iterator();
		if (!iterator.hasNext()) {
			throw new NoSuchElementException();
		}
		// Each of the four bounds filters the list again and folds min or max over it. For
		// example, (lat 10, lon 20), (lat 0, lon 5) and (lat 30, lon -4) give min lat 10, min lon
		// -4, max lat 30 and max lon 20.
		double minLatitude = iterator.next().getLatitude();
		while (iterator.hasNext()) {
			minLatitude = Math.min(minLatitude, iterator.next().getLatitude());
		}

		ArrayList<GeoPoint> located2 = new ArrayList<>();
		for (Object item : list) {
			if (((GeoPoint)item).getLatitude() != 0.0) {
				located2.add((GeoPoint)item);
			}
		}
		Iterator<GeoPoint> iterator2 = located2.iterator();
		if (!iterator2.hasNext()) {
			throw new NoSuchElementException();
		}
		double minLongitude = iterator2.next().getLongitude();
		while (iterator2.hasNext()) {
			minLongitude = Math.min(minLongitude, iterator2.next().getLongitude());
		}

		ArrayList<GeoPoint> located3 = new ArrayList<>();
		for (Object item : list) {
			if (((GeoPoint)item).getLatitude() != 0.0) {
				located3.add((GeoPoint)item);
			}
		}
		Iterator<GeoPoint> iterator3 = located3.iterator();
		if (!iterator3.hasNext()) {
			throw new NoSuchElementException();
		}
		double maxLatitude = iterator3.next().getLatitude();
		while (iterator3.hasNext()) {
			maxLatitude = Math.max(maxLatitude, iterator3.next().getLatitude());
		}

		ArrayList<GeoPoint> located4 = new ArrayList<>();
		for (Object item : list) {
			if (((GeoPoint)item).getLatitude() != 0.0) {
				located4.add((GeoPoint)item);
			}
		}
		Iterator<GeoPoint> iterator4 = located4.iterator();
		if (!iterator4.hasNext()) {
			throw new NoSuchElementException();
		}
		double maxLongitude = iterator4.next().getLongitude();
		while (iterator4.hasNext()) {
			maxLongitude = Math.max(maxLongitude, iterator4.next().getLongitude());
		}

		DisplayMetrics metrics = this.displayMetrics;
		// Only latitude is filtered, so a point at longitude 0 can make a bound exactly 0.0. In
		// that case, as when metrics are missing, the camera stays where it is.
		if (metrics != null && minLatitude != 0.0 && minLongitude != 0.0
				&& maxLatitude != 0.0 && maxLongitude != 0.0) {
			// MapPos takes longitude first, then latitude, so the corners are (minLon, minLat) and
			// (maxLon, maxLat).
			this.moveToFitBounds(new ProjectedMapBounds(this.getMProjection(), new MapPos(minLongitude, minLatitude), new MapPos(maxLongitude, maxLatitude)), new DisplayScreenBounds(metrics), true, 0.0f);
		}
	}

	public final void resetRotation() {
		this.setMapRotation(0.0f, 0.25f);
	}

	@Nullable
	public final DisplayMetrics getDisplayMetrics() {
		return this.displayMetrics;
	}

	@Nullable
	public final Projection getMProjection() {
		Projection projection;
		Options options = this.getOptions();
		// Returns null when the view has no options yet.
		if (options != null) {
			projection = options.getBaseProjection();
		} else {
			projection = null;
		}
		return projection;
	}

	@NotNull
	public final MapTile getTile() {
		// Reads the preference on every call; nothing is cached in the view.
		return AppPrefs.getSelectedMapTile();
	}

	public final void setDisplayMetrics(@Nullable DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	public final void setRotatable(boolean value) {
		Options options = this.getOptions();
		if (options != null) {
			options.setRotatable(value);
		}
	}

	public final void setTile(@NotNull MapTile value) {
		// The choice is saved before the layers are rebuilt, so getTile already returns the new
		// value.
		AppPrefs.setSelectedMapTile(value);
		// The old base layer is taken out before the snapshot below, so it is not added back with
		// the others.
		if (this.baseLayer != null) {
			Layers layers = this.getLayers();
			if (layers != null) {
				layers.remove(this.baseLayer);
			}
		}
		// the base layer goes to the bottom, the other layers are put back on top of it
		LayerVector all = this.getLayers().getAll();
		this.getLayers().clear();
		// Each call builds a new layer and data source for the chosen tile.
		this.baseLayer = new RasterTileLayer(new CachedTileDataSource(value));
		Layers layers = this.getLayers();
		if (layers != null) {
			layers.add(this.baseLayer);
		}
		// Layers that were present before are put back after the base layer, so they draw above
		// it.
		this.getLayers().addAll(all);
	}

	public final void setZoom(float zoom) {
		// Passes a fixed 0.2f as the second argument to the inherited two-argument setZoom.
		this.setZoom(zoom, 0.2f);
	}
}
