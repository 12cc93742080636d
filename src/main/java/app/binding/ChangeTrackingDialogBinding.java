/*
 * Holds the four views of a layout: a LinearLayoutCompat root, left and right MaterialButtons and
 * a description text view, all set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class ChangeTrackingDialogBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final MaterialTextView description;

  /**
   * leftButton and rightButton share a type, so passing them in the wrong order compiles and swaps
   * which button each field names.
   */
  public ChangeTrackingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton leftButton, @NonNull MaterialButton rightButton,
      @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
