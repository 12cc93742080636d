package vehicles.map;

import android.location.Location;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.z_2;

import app.di.BottomSheetFragment;

import com.rallevia.core.MapPos;
import com.rallevia.projections.Projection;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;
import com.renmebex.app.manager.views.map_view.VehiclesMapView;
import com.renmebex.app.manager.worldfleetii.R;

import app.util.SynchronizedLazy;

import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.LocationUpdateCallback;
import app.settings.VehicleSelection;

import java.util.ArrayList;

import mapsettings.MapSettingsFragment;
import app.ui.mapsheet.MapTilesSheetFragment;

public final class VehiclesMapClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 4 each pick a branch in onClick; any other value toggles the map settings sheet.
     */
    public final int action;
    public final VehiclesMapActivity activity;

    public VehiclesMapClickListener(VehiclesMapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                activity.getMap().resetRotation();
                return;
            }
            case 1: {
                AppPrefs.setNeverAskLocation(false);
                // A known last location re-centres the map; with none yet, the activity is asked
                // to enable location instead.
                SynchronizedLazy lazyLocation = LocationUpdateCallback.lazyLocationLiveData;
                if (((Location)((z_2)lazyLocation.getValue()).d()) != null) {
                    VehiclesMapView vehiclesMapView = activity.getMap();
                    Location location = (Location)((z_2)lazyLocation.getValue()).d();
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        Projection projection = vehiclesMapView.getMProjection();
                        MapPos pos;
                        if (projection != null) {
                            // MapPos takes longitude first, so latitude 52.1 and longitude 4.3
                            // become MapPos(4.3, 52.1) before projection into map coordinates.
                            // Without a projection, the map is left unmoved.
                            pos = projection.fromWgs84(new MapPos(longitude, latitude));
                        } else {
                            pos = null;
                        }
                        if (pos != null) {
                            vehiclesMapView.setFocusPos(pos, 0.0F);
                            vehiclesMapView.setZoom(15.0F);
                        }
                    }
                } else {
                    activity.enableLocation();
                }
                return;
            }
            case 2: {
                // Rotation is reset before fitting; an absent or empty vehicle list leaves the
                // view as it is.
                activity.getMap().resetRotation();
                ArrayList arrayList = (ArrayList)((z_2)activity.getViewModel().vehicleListState.getValue()).d();
                if (arrayList != null && !arrayList.isEmpty()) {
                    activity.getMap().fitToPoints(arrayList);
                }
                return;
            }
            case 3: {
                VehicleModel vehicleModel = VehicleSelection.getSelectedVehicle();
                if (vehicleModel != null) {
                    // applyLastPosition runs only in None or Info mode; in other modes, the
                    // vehicle is focused as it stands.
                    if (activity.getMapMode().isNone() || activity.getMapMode().isInfo()) {
                        vehicleModel.applyLastPosition();
                    }
                    activity.getMap().resetRotation();
                    activity.getMap().focusOnVehicle(vehicleModel);
                }
                return;
            }
            case 4: {
                DialogLauncher dialogLauncher = activity.getDialogLauncher();
                VehiclesMapHandler handler = new VehiclesMapHandler(activity, 12);
                FragmentManager fragmentManager = dialogLauncher.fragmentManager;
                // The tag makes the button a toggle: a sheet already registered as mapTiles is
                // removed, and otherwise a new one replaces whatever sits in the placeholder.
                Fragment fragment = fragmentManager.findFragmentByTag("mapTiles");
                if (fragment == null) {
                    BottomSheetFragment sheet = new MapTilesSheetFragment();
                    // When the sheet's visibility changes, the kind 12 handler sets the tiles
                    // button to the clear icon while the sheet is shown and to the layers icon
                    // otherwise.
                    sheet.visibilityListener = handler::invoke;
                    fragmentManager.beginTransaction().replace(R.id.fragment_placeholder, sheet, "mapTiles").commit();
                } else {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
                return;
            }
            default: {
                DialogLauncher dialogLauncher = activity.getDialogLauncher();
                VehiclesMapHandler handler = new VehiclesMapHandler(activity, 11);
                FragmentManager fragmentManager = dialogLauncher.fragmentManager;
                // Same toggle as the tiles sheet, keyed by mapSettings; both sheets use one
                // placeholder, so opening one replaces the other.
                Fragment fragment = fragmentManager.findFragmentByTag("mapSettings");
                if (fragment == null) {
                    BottomSheetFragment sheet = new MapSettingsFragment();
                    // Handler kind 11 swaps the settings button between the clear and controls
                    // icons.
                    sheet.visibilityListener = handler::invoke;
                    fragmentManager.beginTransaction().replace(R.id.fragment_placeholder, sheet, "mapSettings").commit();
                } else {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
                return;
            }
        }
    }
}
