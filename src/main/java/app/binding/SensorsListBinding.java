/*
 * Keeps a ConstraintLayout root, a SensorsListView and a MaterialToolbar as final, non-null
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.sensors_list_view.SensorsListView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class SensorsListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SensorsListView sensorsList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter types all differ, so a misordered call is rejected at compile time. The
   * references are stored unchecked and, being final, are never replaced.
   */
  public SensorsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SensorsListView sensorsList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.sensorsList = sensorsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
