/*
 * Keeps final references to a LinearLayout root, an image view, the FrameLayout that wraps it and
 * a tooltip text view. getRoot returns the root container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleMarkerBinding implements a_2 {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final FrameLayout iconWrapper;

  @NonNull
  public final MaterialTextView lblTooltip;

  /**
   * Stores the views as given. Each parameter has a distinct type, so a misordered call fails to
   * compile rather than binding the wrong view.
   */
  public VehicleMarkerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icIcon,
      @NonNull FrameLayout iconWrapper, @NonNull MaterialTextView lblTooltip) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.iconWrapper = iconWrapper;
    this.lblTooltip = lblTooltip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the plain LinearLayout root typed as a View.
    return rootView;
  }
}
