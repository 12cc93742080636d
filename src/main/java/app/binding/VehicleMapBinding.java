/*
 * Holds fifteen non-null views: a CoordinatorLayout root, seven ImageButton controls, a
 * VehicleControlPanel, a content RelativeLayout, two MaterialTextViews, the VehiclesMapView, an
 * AutoCompleteTextView search field and a name panel. The constructor stores each argument in the
 * matching field, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.map_view.VehiclesMapView;
import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleMapBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The seven ImageButton fields, from map rotation through vehicle position, are distinguished
   * only by their position in the constructor.
   */
  @NonNull
  public final ImageButton btnMapRotation;

  @NonNull
  public final ImageButton btnMapSettings;

  @NonNull
  public final ImageButton btnMapTiles;

  @NonNull
  public final ImageButton btnRoutePosition;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnUserLocation;

  @NonNull
  public final ImageButton btnVehiclePosition;

  @NonNull
  public final VehicleControlPanel controlPanel;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * titleText and subtitleText are both MaterialTextView. Only their constructor positions, the
   * eleventh and fourteenth arguments, tell them apart.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final VehiclesMapView mapView;

  @NonNull
  public final AutoCompleteTextView searchField;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat vehicleNamePanel;

  /**
   * Takes fifteen arguments in field order. Reordering among the ImageButton or MaterialTextView
   * parameters still compiles. For example, swapping btnSearch and btnUserLocation means a
   * listener set on btnSearch lands on the location button.
   */
  public VehicleMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnMapRotation, @NonNull ImageButton btnMapSettings,
      @NonNull ImageButton btnMapTiles, @NonNull ImageButton btnRoutePosition,
      @NonNull ImageButton btnSearch, @NonNull ImageButton btnUserLocation,
      @NonNull ImageButton btnVehiclePosition, @NonNull VehicleControlPanel controlPanel,
      @NonNull RelativeLayout contentLayout, @NonNull MaterialTextView titleText,
      @NonNull VehiclesMapView mapView, @NonNull AutoCompleteTextView searchField,
      @NonNull MaterialTextView subtitleText, @NonNull LinearLayoutCompat vehicleNamePanel) {
    this.rootView = rootView;
    this.btnMapRotation = btnMapRotation;
    this.btnMapSettings = btnMapSettings;
    this.btnMapTiles = btnMapTiles;
    this.btnRoutePosition = btnRoutePosition;
    this.btnSearch = btnSearch;
    this.btnUserLocation = btnUserLocation;
    this.btnVehiclePosition = btnVehiclePosition;
    this.controlPanel = controlPanel;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.mapView = mapView;
    this.searchField = searchField;
    this.subtitleText = subtitleText;
    this.vehicleNamePanel = vehicleNamePanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the CoordinatorLayout itself, not contentLayout or mapView.
    return rootView;
  }
}
