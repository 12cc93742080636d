/*
 * Keeps a MapTilesView along with two CoordinatorLayout references, rootView and coordinator, all
 * fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmebex.app.manager.views.map_tiles_view.MapTilesView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class MapTilesBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MapTilesView mapTilesView;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The first and third arguments are both CoordinatorLayout, so swapping them compiles and
   * changes what getRoot returns.
   */
  public MapTilesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapTilesView mapTilesView, @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.mapTilesView = mapTilesView;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
