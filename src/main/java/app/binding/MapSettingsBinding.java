/*
 * Holds a CoordinatorLayout root, a MapSettingsView and a second CoordinatorLayout named
 * coordinator.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmebex.app.manager.views.map_settings_view.MapSettingsView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class MapSettingsBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MapSettingsView mapSettingsView;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * rootView and coordinator share a type and may be the same view, since nothing here compares
   * them. getRoot always returns the first argument.
   */
  public MapSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapSettingsView mapSettingsView, @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.mapSettingsView = mapSettingsView;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
