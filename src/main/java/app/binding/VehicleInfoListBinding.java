/*
 * Stores a ConstraintLayout root, a VehicleInfoListView and a MaterialToolbar in final fields, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.vehicle_info_list_view.VehicleInfoListView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleInfoListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VehicleInfoListView infoList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each argument has a distinct type, so the compiler guards the order. The toolbar is reachable
   * only through its field.
   */
  public VehicleInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VehicleInfoListView infoList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.infoList = infoList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
