/*
 * Keeps final references to a ConstraintLayout root, an EventsListView, a ToggleButtonLayout
 * filter and a MaterialToolbar, so callers reach these views through fields. getRoot returns the
 * root container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.events_list.EventsListView;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleEventsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EventsListView eventsList;

  @NonNull
  public final ToggleButtonLayout filter;

  @NonNull
  public final MaterialToolbar toolbar;

  public VehicleEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventsListView eventsList, @NonNull ToggleButtonLayout filter,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.eventsList = eventsList;
    this.filter = filter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root typed as a plain View.
    return rootView;
  }
}
