/*
 * Holds an error layout: a LinearLayoutCompat root with a MaterialTextView label and a
 * MaterialButton. The references are final and set once in the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class ErrorViewBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView label;

  public ErrorViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
  }

  /**
   * Under the ViewBinding contract, this returns the outermost view of the layout, the one passed
   * in as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
