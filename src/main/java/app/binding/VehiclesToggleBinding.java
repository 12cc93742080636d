/*
 * Holds a ConstraintLayout root, a ToggleButtonLayout and a VehiclesListView, all fixed at
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.renmebex.app.manager.views.vehicles_list_view.VehiclesListView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehiclesToggleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToggleButtonLayout btnFilter;

  @NonNull
  public final VehiclesListView vehiclesList;

  /**
   * The second parameter is named toggleButtons but is stored in btnFilter, so callers must read
   * it through btnFilter. The three types differ, so the compiler checks the order.
   */
  public VehiclesToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButtonLayout toggleButtons, @NonNull VehiclesListView vehiclesList) {
    this.rootView = rootView;
    this.btnFilter = toggleButtons;
    this.vehiclesList = vehiclesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
