package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class MapTilesViewBinding implements a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView button;

  public MapTilesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
