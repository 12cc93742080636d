/*
 * Shows vehicles, region polygons and a route on a tile map, each on its own vector layer built in
 * the constructor. Vehicles go either to a local layer holding one marker or to a cluster layer,
 * and the singleMode flag picks which one is in the layer list, which marker updates reach and
 * which gets the click listener. The region and route setters project WGS84 points through the
 * layer's projection and rebuild that layer's source. Region visibility and zoom range are also
 * written to AppPrefs.
 */
package com.renmebex.app.manager.views.map_view;

import android.content.Context;
import android.util.AttributeSet;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.core.MapRange;
import com.rallevia.layers.VectorElementEventListener;
import com.renmebex.app.manager.models.MapMode;
import com.renmebex.app.manager.models.RegionModel;
import com.renmebex.app.manager.models.VehicleModel;

import app.map.TileMapView;
import app.map.layers.LocalVectorLayer;
import app.map.layers.PointVectorLayer;
import app.map.layers.VehicleClusterLayer;
import app.map.layers.VehicleMarker;
import app.settings.AppPrefs;
import vehicles.VehicleLayer;

import geo.GeoPoint;

import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import regions.RegionLabel;
import regions.RegionPolygon;
import regions.RegionsLayer;

import styleable.StyleableAttributes;

import route.RouteLine;

public final class VehiclesMapView extends TileMapView {

	public ArrayList<RegionModel> regions = new ArrayList<>();

	public ArrayList<GeoPoint> route = new ArrayList<>();

	public boolean singleMode;

	public VectorElementEventListener markersListener;

	public LocalVectorLayer singleModeLayer;

	public VehicleClusterLayer multiModeLayer;

	public RegionsLayer regionsLayer;

	public PointVectorLayer routeLayer;

	public MapMode mapMode = MapMode.None;

	public VehicleLayer vehicleLayer;

	public VehiclesMapView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// In the layout editor no layer is built, so the layer fields stay null and the null
		// checks below make the methods do nothing.
		if (!isInEditMode()) {
			var context2 = getContext();
			var projection = getMProjection();
			this.vehicleLayer = new VehicleLayer(context2, projection);

			var context3 = getContext();
			var projection2 = getMProjection();
			this.singleModeLayer = new LocalVectorLayer(context3, projection2);

			var context4 = getContext();
			var projection3 = getMProjection();
			this.regionsLayer = new RegionsLayer(context4, projection3);

			var context5 = getContext();
			var projection4 = getMProjection();
			this.multiModeLayer = new VehicleClusterLayer(context5, projection4);

			var context6 = getContext();
			var projection5 = getMProjection();
			this.routeLayer = new PointVectorLayer(context6, projection5);

		}

		// Attribute index 0 is the single-mode flag, read as false when absent. It is applied
		// after the layers exist because setSingleMode adds one of them to the map.
		var attributes = getContext().obtainStyledAttributes(attrs, StyleableAttributes.VEHICLES_MAP_VIEW);

		if (!isInEditMode()) {
			setSingleMode(attributes.getBoolean(0, false));
		}

		attributes.recycle();

	}

	public final void focusOnVehicle(VehicleModel data) {
		if (data != null && data.isLocationKnown()) {
			var lat = data.getLatitude();
			var lng = data.getLongitude();

			MapPos mapPos;
			var projection = getMProjection();
			if (projection != null) {
				// MapPos takes x then y, so longitude goes first.
				mapPos = projection.fromWgs84(new MapPos(lng, lat));
			} else {
				mapPos = null;
			}

			if (mapPos != null) {
				// The move is instant (duration 0) and zooms to a fixed 15. A null vehicle, an
				// unknown location or a missing projection leaves the view unchanged.
				setFocusPos(mapPos, 0f);
				setZoom(15f);
			}
		}
	}

	public final void updateVehicleMarker(VehicleModel model) {
		if (singleMode) {
			var singleModelLayer = this.singleModeLayer;
			if (singleModelLayer != null) {
				var marker = singleModelLayer.getMarker();
				// Only the first update creates the marker and adds it to the source; later calls
				// change that same marker.
				if (marker == null) {
					var markerModel = model.getMarkerModel();
					var context = singleModelLayer.getContext();
					var projection = singleModelLayer.getProjection();
					marker = new VehicleMarker(context, projection, markerModel);
					singleModelLayer.setMarker(marker);
					singleModelLayer.getLocalSource().add(marker);
				} else {
					marker.update(model.getMarkerModel());
				}
			}
		} else {
			var multiModeLayer = this.multiModeLayer;
			if (multiModeLayer != null) {
				multiModeLayer.addOrUpdateVehicle(model);
			}
		}
	}

	public final MapRange getRegionsZoomRange() {
		var regionsLayer = this.regionsLayer;
		return regionsLayer != null ? regionsLayer.getVisibleZoomRange() : null;
	}

	public final ArrayList<RegionModel> getRegions() {
		return regions;
	}

	public final boolean getShowRegions() {
		return AppPrefs.isRegionShow();
	}

	public final ArrayList<GeoPoint> getRoute() {
		return route;
	}

	@Override
	public final void onDetachedFromWindow() {
		var layers = getLayers();
		if (layers != null) layers.clear();

		// setRegions stores the caller's list itself, so that list is emptied too.
		regions.clear();

		var multi = multiModeLayer;
		if (multi != null) {
			multi.getMarkersById().clear();
			multi.getLocalSource().clear();
		}

		// The cluster layer is nulled before the listener is cleared, so in multi mode
		// setMarkersListener(null) only resets the field, and later updateVehicleMarker calls in
		// multi mode do nothing.
		multiModeLayer = null;
		setMarkersListener(null);

		super.onDetachedFromWindow();
	}

	public final void setRegions(ArrayList<RegionModel> value) {
		this.regions = value;
		var layer = regionsLayer;
		if (layer != null) {
			var source = layer.dataSource;
			source.clear();

			// For example, "30.1 50.2,30.3 50.4" gives two vertices. A piece that does not split
			// into exactly two parts is skipped, and a non-numeric part makes parseDouble throw.
			// An empty list only clears the source.
			for (RegionModel region : value) {
				if (region != null) {
					var polygon = new MapPosVector();
					// Polygon text holds comma-separated "longitude latitude" pairs.
					var coordinates = new ArrayList<List<String>>();
					for (String point : StringUtils.split(region.getPolygon(), new String[]{","})) {
						coordinates.add(StringUtils.split(point, new String[]{" "}));
					}
					for (List<String> coordinate : coordinates) {
						if (coordinate.size() == 2) {
							MapPos mapPos;
							var projection = layer.projection;
							if (projection != null) {
								mapPos = projection.fromWgs84(new MapPos(Double.parseDouble(coordinate.get(0)), Double.parseDouble(coordinate.get(1))));
							} else {
								mapPos = null;
							}
							polygon.add(mapPos);
						}
					}
					var polygonModel = new RegionPolygon(region, polygon);
					source.add(polygonModel);
					source.add(new RegionLabel(layer.context, polygonModel, region.getName()));
					layer.refresh();
				}
			}
		}
	}

	public final void setRegionsZoomRange(MapRange range) {
		var layer = this.regionsLayer;
		if (layer != null) {
			layer.setVisibleZoomRange(range);
		}

		if (range != null) {
			// The cast truncates, so a range of 9.7 to 18.2 is stored as 9 and 18. A null range
			// goes to the layer but is not stored.
			int minZoom = (int) range.getMin();
			AppPrefs.prefs.edit().putInt("REGION_MIN_ZOOM", minZoom).apply();
			int maxZoom = (int) range.getMax();
			AppPrefs.prefs.edit().putInt("REGION_MAX_ZOOM", maxZoom).apply();
		}
	}

	public final void setRoute(ArrayList<GeoPoint> value) {
		this.route = value;
		var layer = this.routeLayer;
		if (layer != null) {
			// The layer's own positions list is reused as the path, so it is cleared before the
			// new points are appended. A RouteLine is added even for an empty route.
			var path = layer.getPositions();
			path.clear();

			var source = layer.getLocalSource();
			source.clear();

			for (GeoPoint coordinate : value) {
				MapPos element;
				var projection = layer.getProjection();
				if (projection != null) {
					element = projection.fromWgs84(new MapPos(coordinate.getLongitude(), coordinate.getLatitude()));
				} else {
					element = null;
				}
				path.add(element);
			}

			var request = new RouteLine(layer.getContext(), path);
			source.add(request);
		}
	}

	public final void setShowRegions(boolean set) {
		AppPrefs.prefs.edit().putBoolean("REGION_SHOW", set).apply();

		if (set) {
			var layers = getLayers();
			if (layers != null) layers.add(regionsLayer);
		} else {
			var layers = getLayers();
			if (layers != null) layers.remove(regionsLayer);
			// Hiding also replaces regions with a new empty list, which empties the layer's
			// source.
			setRegions(new ArrayList<>());
		}
	}

	public final VectorElementEventListener getMarkersListener() {
		return markersListener;
	}

	public final void setMarkersListener(VectorElementEventListener value) {
		this.markersListener = value;

		// setSingleMode does not move the listener, so set the mode before calling this.
		if (singleMode) {
			var singleModeLayer = this.singleModeLayer;
			if (singleModeLayer != null) {
				singleModeLayer.setEventListener(value);
				singleModeLayer.setVectorElementEventListener(value);
			}
		} else {
			var multiModeLayer = this.multiModeLayer;
			if (multiModeLayer != null) {
				multiModeLayer.setEventListener(value);
				multiModeLayer.setVectorElementEventListener(value);
			}
		}
	}

	public final MapMode getMapMode() {
		return mapMode;
	}

	public final void setMapMode(MapMode value) {
		mapMode = value;

		// None and Info clear and detach the route layer, Route attaches it, and any other mode
		// only records the value.
		if (value.isNone() || value.isInfo()) {
			var routeLayer = this.routeLayer;
			if (routeLayer != null) {
				routeLayer.getPositions().clear();
				routeLayer.getLocalSource().clear();
			}
			var layers = getLayers();
			if (layers != null) layers.remove(routeLayer);
		} else if (value.isRoute()) {
			var layers = getLayers();
			if (layers != null) layers.add(routeLayer);
		}
	}

	public final void setSingleMode(boolean value) {
		this.singleMode = value;
		var layers = getLayers();
		if (layers != null) {
			// Both layers are removed first, so only the chosen one remains after repeated calls.
			layers.remove(multiModeLayer);
			layers.remove(singleModeLayer);
			layers.add(value ? singleModeLayer : multiModeLayer);
		}
	}

}
