/*
 * Keeps the views of a map tile picker: a close button and six MapTileView tiles, one per tile
 * source in the field names, under a ConstraintLayout root. The constructor only copies its
 * arguments into final fields, so each view has to be found by the caller beforehand.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmebex.app.manager.views.map_tile_view.MapTileView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class MapTilesViewBinding implements a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnClose;

  @NonNull
  public final MapTileView mapTileBing;

  @NonNull
  public final MapTileView mapTileBingHyb;

  @NonNull
  public final MapTileView mapTileBingSat;

  @NonNull
  public final MapTileView mapTileGoogle;

  @NonNull
  public final MapTileView mapTileGoogleHyb;

  @NonNull
  public final MapTileView mapTileOsm;

  /**
   * The six tiles share one type, so arguments passed in the wrong order still compile and bind
   * the wrong tile without any error.
   */
  public MapTilesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnClose, @NonNull MapTileView mapTileBing,
      @NonNull MapTileView mapTileBingHyb, @NonNull MapTileView mapTileBingSat,
      @NonNull MapTileView mapTileGoogle, @NonNull MapTileView mapTileGoogleHyb,
      @NonNull MapTileView mapTileOsm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mapTileBing = mapTileBing;
    this.mapTileBingHyb = mapTileBingHyb;
    this.mapTileBingSat = mapTileBingSat;
    this.mapTileGoogle = mapTileGoogle;
    this.mapTileGoogleHyb = mapTileGoogleHyb;
    this.mapTileOsm = mapTileOsm;
  }

  /**
   * Returns the constraint layout root as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
