/*
 * Holds the root layout and two buttons of a dialog. The constructor only stores the views it is
 * given, so whoever inflates the layout must find each view and pass it in.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class DialogLogoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  public DialogLogoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
  }

  /**
   * Returns the stored root, the same object on each call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
