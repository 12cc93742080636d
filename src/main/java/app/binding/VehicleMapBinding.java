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
   * The seven ImageButton fields, from zoom in through menu, are distinguished only by their
   * position in the constructor.
   */
  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final ImageButton locateButton;

  @NonNull
  public final ImageButton layersButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final VehicleControlPanel controlPanel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final VehiclesMapView mapView;

  @NonNull
  public final AutoCompleteTextView searchField;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat bottomPanel;

  /**
   * Takes fifteen non-null views. The seven image buttons share a type, as do the two
   * MaterialTextViews, so swapping a pair compiles but binds the wrong view. Keep the order: root,
   * seven buttons, control panel, content layout, title, map, search field, subtitle, bottom
   * panel.
   */
  public VehicleMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton,
      @NonNull ImageButton locateButton, @NonNull ImageButton layersButton,
      @NonNull ImageButton filterButton, @NonNull ImageButton settingsButton,
      @NonNull ImageButton menuButton, @NonNull VehicleControlPanel controlPanel,
      @NonNull RelativeLayout contentLayout, @NonNull MaterialTextView titleText,
      @NonNull VehiclesMapView mapView, @NonNull AutoCompleteTextView searchField,
      @NonNull MaterialTextView subtitleText, @NonNull LinearLayoutCompat bottomPanel) {
    this.rootView = rootView;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.locateButton = locateButton;
    this.layersButton = layersButton;
    this.filterButton = filterButton;
    this.settingsButton = settingsButton;
    this.menuButton = menuButton;
    this.controlPanel = controlPanel;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.mapView = mapView;
    this.searchField = searchField;
    this.subtitleText = subtitleText;
    this.bottomPanel = bottomPanel;
  }

  /**
   * Returns the CoordinatorLayout root, not the map view or the bottom panel.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
