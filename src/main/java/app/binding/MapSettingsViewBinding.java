/*
 * Holds the views of a map settings panel: a RelativeLayout root, a close image, three checkboxes,
 * a RangeSlider and its title text. The constructor stores the seven views unchecked. getRoot
 * returns the root so the panel can be shown or removed as one view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class MapSettingsViewBinding implements a_2 {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final MaterialCheckBox lockMapRotation;

  @NonNull
  public final MaterialCheckBox showRegions;

  @NonNull
  public final MaterialCheckBox showTooltips;

  /**
   * A RangeSlider keeps a list of thumb values rather than one value. With two thumbs, for
   * example, getValues returns a lower and an upper bound in that order.
   */
  @NonNull
  public final RangeSlider zoomRange;

  @NonNull
  public final MaterialTextView zoomRangeTitle;

  public MapSettingsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView closeButton, @NonNull MaterialCheckBox lockMapRotation,
      @NonNull MaterialCheckBox showRegions, @NonNull MaterialCheckBox showTooltips,
      @NonNull RangeSlider zoomRange, @NonNull MaterialTextView zoomRangeTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lockMapRotation = lockMapRotation;
    this.showRegions = showRegions;
    this.showTooltips = showTooltips;
    this.zoomRange = zoomRange;
    this.zoomRangeTitle = zoomRangeTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
