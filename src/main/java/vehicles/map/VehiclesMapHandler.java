package vehicles.map;

import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.h_2;
import androidx.lifecycle.z_2;

import app.network.api.ApiClient;

import app.callbacks3.ResponseCallback;

import kotlin.collections.CollectionsKt;

import com.rallevia.core.MapRange;
import com.renmebex.app.manager.models.MapMode;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.models.VehicleInfoModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;
import com.renmebex.app.manager.views.map_view.VehiclesMapView;
import com.renmebex.app.manager.worldfleetii.R;

import kotlin.Unit;

import app.binding.VehicleMapBinding;

import functions.Callback;

import geo.GeoPoint;

import app.settings.AppPrefs;
import app.settings.VehicleSelection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lambda.Lambda;

import app.map.layers.PointVectorLayer;
import app.map.layers.VehicleClusterLayer;

import api.ApiConfig;
import api.ResponseTypes;

import app.lambdas.ProviderLambda;

import app.vehicle.state.VehicleViewModel;

import tasks.LambdaTask;

public final class VehiclesMapHandler
extends Lambda
implements Callback {
    /**
     * Kinds 0 to 11 have their own branch in invoke; kind 12 and above take the default, which
     * updates the tiles button icon.
     */
    public final int kind;
    public final VehiclesMapActivity activity;

    public VehiclesMapHandler(VehiclesMapActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    public final void handleToggle(Boolean bool) {
        switch (this.kind) {
            // Kind 6 applies the flag first. Regions are requested only when the map then reports
            // them shown, with a GET built from the base URL and the Regions and GetAll path
            // parts, answered into a ResponseCallback bound to the activity.
            case 6: {
                VehiclesMapView vehiclesMapView = this.activity.getMap();
                vehiclesMapView.setShowRegions(bool);
                if (this.activity.getMap().getShowRegions()) {
                    ApiClient apiClient = (ApiClient)this.activity.mapStyleHolder.getValue();
                    ResponseCallback callback = new ResponseCallback(this.activity);
                    String url = h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Regions"), "/GetAll");
                    Object type = ResponseTypes.regionListType.getValue();
                    apiClient.enqueueGet(url, (Type)type, callback);
                }
                return;
            }
            case 7: {
                // Kind 7 saves the rotation lock under MAP_LOCK_ROTATION through apply, which
                // writes in the background, then resets the map rotation.
                boolean locked = bool;
                SharedPreferences prefs = AppPrefs.prefs;
                prefs.edit().putBoolean("MAP_LOCK_ROTATION", locked).apply();
                this.activity.getMap().resetRotation();
                return;
            }
            default: {
                // Kind 8 ignores the flag value; in multi-vehicle mode with a cluster layer
                // present, it starts a new thread for the cluster layer task so the work stays off
                // the calling thread.
                VehiclesMapView vehiclesMapView = this.activity.getMap();
                if (!vehiclesMapView.singleMode) {
                    VehicleClusterLayer clusterLayer = vehiclesMapView.multiModeLayer;
                    if (clusterLayer != null) {
                        // The cluster layer work runs on its own background thread
                        ProviderLambda task = new ProviderLambda(20, clusterLayer);
                        new Thread(new LambdaTask(0, task)).start();
                    }
                }
                return;
            }
        }
    }

    public final void handleVehicleList(ArrayList arrayList) {
        switch (this.kind) {
            case 1: {
                // Kind 1 clears animationStarted so that a later route display fits the map again,
                // then publishes the list.
                this.activity.animationStarted = false;
                ((z_2)this.activity.getViewModel().vehicleListState.getValue()).g(arrayList);
                return;
            }
            case 3: {
                z_2 vehicleListData = (z_2)this.activity.getViewModel().vehicleListState.getValue();
                // Only the 15 most recent points are kept
                if (arrayList.size() > 15) {
                    // Example: 20 points keep indices 5 to 19, which is 15 items in their original
                    // order; lists of 15 or fewer pass through unchanged.
                    int size = arrayList.size();
                    List list;
                    if (15 >= size) {
                        list = CollectionsKt.toList(arrayList);
                    } else {
                        ArrayList arrayList2 = new ArrayList<>(15);
                        for (int i = size - 15; i < size; i++) {
                            arrayList2.add(arrayList.get(i));
                        }
                        list = arrayList2;
                    }
                    arrayList = new ArrayList<>((Collection)list);
                }
                vehicleListData.g(arrayList);
                return;
            }
            default: {
                VehiclesMapActivity vehiclesMapActivity = this.activity;
                // Default branch, reached for kind 10: the old route points are cleared first, so
                // an empty list leaves no stale route drawn.
                PointVectorLayer routeLayer = vehiclesMapActivity.getMap().routeLayer;
                if (routeLayer != null) {
                    routeLayer.getPositions().clear();
                    routeLayer.getLocalSource().clear();
                }
                View routeButton = ((VehicleMapBinding)vehiclesMapActivity.binding).btnRoutePosition;
                // 0 and 8 are View.VISIBLE and View.GONE, so the route button shows only in a
                // route mode with at least one point.
                routeButton.setVisibility(vehiclesMapActivity.getMapMode().isRoute() && !arrayList.isEmpty() ? 0 : 8);
                if (vehiclesMapActivity.getMapMode().isRoute()) {
                    if (!arrayList.isEmpty()) {
                        vehiclesMapActivity.getMap().setRoute(arrayList);
                        // The last point of the list supplies the heading shown in the control
                        // panel.
                        vehiclesMapActivity.getControlPanel().setHeading((GeoPoint)CollectionsKt.last(arrayList));
                        // Fitting happens only when isNotTrace holds and animationStarted was
                        // clear. Setting the flag stops later lists from refitting until kind 1 or
                        // a mode change clears it.
                        if (vehiclesMapActivity.getMapMode().isNotTrace() && !vehiclesMapActivity.animationStarted) {
                            vehiclesMapActivity.animationStarted = true;
                            vehiclesMapActivity.getMap().fitToPoints(arrayList);
                        }
                    } else {
                        // An empty list in a route mode falls back to the tracked vehicle's last
                        // position, when a vehicle is tracked.
                        VehicleViewModel tracker = VehicleSelection.selection;
                        if (tracker != null) {
                            tracker.vehicle.applyLastPosition();
                        }
                    }
                }
                return;
            }
        }
    }

    public final void updateIcon(boolean visible) {
        int clearIcon = R.drawable.ic_clear;
        switch (this.kind) {
            case 11: {
                VehicleMapBinding binding = (VehicleMapBinding)this.activity.binding;
                // A visible sheet gets the clear icon; a hidden one restores ic_controls for kind
                // 11 or ic_layers for any other kind.
                int icon = !visible ? R.drawable.ic_controls : clearIcon;
                binding.btnMapSettings.setImageResource(icon);
                return;
            }
            default: {
                VehicleMapBinding binding = (VehicleMapBinding)this.activity.binding;
                int icon = !visible ? R.drawable.ic_layers : clearIcon;
                binding.btnMapTiles.setImageResource(icon);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        VehiclesMapActivity vehiclesMapActivity = this.activity;
        switch (this.kind) {
            case 0: {
                GeoPoint point = (GeoPoint)object;
                VehicleModel vehicleModel = VehicleSelection.getSelectedVehicle();
                if (vehicleModel != null) {
                    // Kind 0 copies heading, latitude and longitude from the point into the
                    // selected vehicle, then redraws its marker and centres on it; with no
                    // selection, the point is dropped.
                    vehicleModel.setHeading(point.getHeading());
                    vehicleModel.setLatitude(point.getLatitude());
                    vehicleModel.setLongitude(point.getLongitude());
                    vehiclesMapActivity.getMap().updateVehicleMarker(vehicleModel);
                    vehiclesMapActivity.getMap().focusOnVehicle(vehicleModel);
                }
                return unit;
            }
            case 1:
                this.handleVehicleList((ArrayList)object);
                return unit;
            case 2: {
                VehicleInfoModel vehicleInfoModel = (VehicleInfoModel)object;
                // Null info is ignored, leaving the control panel as it was.
                if (vehicleInfoModel != null) {
                    vehiclesMapActivity.getControlPanel().setVehicleInfo(vehicleInfoModel);
                }
                return unit;
            }
            case 3:
                this.handleVehicleList((ArrayList)object);
                return unit;
            case 4: {
                MapTile mapTile = (MapTile)object;
                ((VehicleMapBinding)vehiclesMapActivity.binding).mapView.setTile(mapTile);
                return unit;
            }
            case 5: {
                MapRange mapRange = (MapRange)object;
                vehiclesMapActivity.getMap().setRegionsZoomRange(mapRange);
                return unit;
            }
            case 6:
                this.handleToggle((Boolean)object);
                return unit;
            case 7:
                this.handleToggle((Boolean)object);
                return unit;
            case 8:
                this.handleToggle((Boolean)object);
                return unit;
            case 9: {
                MapMode mapMode = (MapMode)object;
                // Clearing animationStarted lets the first route list under the new mode fit the
                // map.
                vehiclesMapActivity.animationStarted = false;
                vehiclesMapActivity.getMap().setMapMode(mapMode);
                View routeButton = ((VehicleMapBinding)vehiclesMapActivity.binding).btnRoutePosition;
                routeButton.setVisibility(mapMode.isRoute() ? 0 : 8);
                View vehicleButton = ((VehicleMapBinding)vehiclesMapActivity.binding).btnVehiclePosition;
                // The route button shows only in route modes, and the vehicle button in every mode
                // except None.
                vehicleButton.setVisibility(mapMode.isNotNone() ? 0 : 8);
                vehiclesMapActivity.getMap().resetRotation();
                VehicleViewModel tracker = VehicleSelection.selection;
                if (tracker != null) {
                    boolean none = mapMode.isNone();
                    VehicleModel vehicle = tracker.vehicle;
                    // None and Info reapply the last position and redraw the marker; Info and
                    // Trace also centre on the vehicle.
                    if (none || mapMode.isInfo()) {
                        vehicle.applyLastPosition();
                        vehiclesMapActivity.getMap().updateVehicleMarker(vehicle);
                    }
                    if (mapMode.isInfo() || mapMode.isTrace()) {
                        vehiclesMapActivity.getMap().focusOnVehicle(vehicle);
                    }
                    // traceReady makes entering Trace request the trace only once; any other mode
                    // clears it, so the next entry into Trace requests it again.
                    if (mapMode.isTrace()) {
                        if (!tracker.traceReady) {
                            tracker.traceReady = true;
                            tracker.requestTrace(false);
                        }
                    } else {
                        tracker.traceReady = false;
                    }
                }
                return unit;
            }
            case 10:
                this.handleVehicleList((ArrayList)object);
                return unit;
            case 11:
                this.updateIcon((Boolean)object);
                return unit;
            default:
                this.updateIcon((Boolean)object);
                return unit;
        }
    }
}
