/*
 * Holds a LinearLayoutCompat root with left and right MaterialButton fields, set once at
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class DualButtonPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  /**
   * The two button parameters share a type, so order is the only guard. The second argument is
   * always stored as leftButton and the third as rightButton.
   */
  public DualButtonPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton leftButton, @NonNull MaterialButton rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
