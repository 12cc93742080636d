/*
 * Holds a LinearLayoutCompat root and two MaterialButtons, left and right, fixed at construction.
 * getRoot returns the root for placement in a parent.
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
public final class ButtonFooterBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  /**
   * leftButton and rightButton share a type, so passing them in reverse compiles and each field
   * then holds the other button.
   */
  public ButtonFooterBinding(@NonNull LinearLayoutCompat rootView,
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
