package databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class CommandFormBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat commandLayout;

  @NonNull
  public final RadioGroup modeGroup;

  public CommandFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat commandLayout, @NonNull RadioGroup modeGroup) {
    this.rootView = rootView;
    this.commandLayout = commandLayout;
    this.modeGroup = modeGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
