package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class NumberInputFormBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup enableDisable;

  public NumberInputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup enableDisable) {
    this.rootView = rootView;
    this.enableDisable = enableDisable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
