/*
 * Holds final references to a form's views: apply and cancel buttons, an enable radio button in
 * the enableDisable group, two checkboxes, four TextInputEditText inputs, text views, an error
 * panel and a progress view. The four inputs are exposed twice, so code using either name reaches
 * the same view object. Everything is set once in the constructor, and getRoot exposes the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class CommandBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RadioButton btnEnable;

  /**
   * cancelLastCommand and sendToAll are separate MaterialCheckBox views, so each keeps its own
   * checked state.
   */
  @NonNull
  public final MaterialCheckBox cancelLastCommand;

  @NonNull
  public final LinearLayoutCompat contentWrapper;

  @NonNull
  public final TextInputEditText distanceInterval;

  /**
   * distanceRange is a text view, not an input; the editable distance field is distanceInterval.
   */
  @NonNull
  public final MaterialTextView distanceRange;

  @NonNull
  public final RadioGroup enableDisable;

  @NonNull
  public final ErrorView errorPanel;

  @NonNull
  public final TextInputEditText movingInterval;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final MaterialCheckBox sendToAll;

  @NonNull
  public final TextInputEditText standingInterval;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final TextInputEditText trackingInterval;

  @NonNull
  public final MaterialTextView txtCancel;

  @NonNull
  public final MaterialTextView txtDescription;

  /**
   * The names InputWatcher reads the four inputs by: the same views as movingInterval,
   * standingInterval, distanceInterval and trackingInterval.
   */
  @NonNull
  public final TextInputEditText intervalInput;

  @NonNull
  public final TextInputEditText periodInput;

  @NonNull
  public final TextInputEditText distanceInput;

  @NonNull
  public final TextInputEditText limitInput;

  /**
   * Takes 18 views in positional order, four of them TextInputEditText. Swapping movingInterval,
   * standingInterval, distanceInterval or trackingInterval compiles, yet binds both a field and
   * its alias to the wrong input.
   */
  public CommandBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnCancel, @NonNull RadioButton btnEnable,
      @NonNull MaterialCheckBox cancelLastCommand, @NonNull LinearLayoutCompat contentWrapper,
      @NonNull TextInputEditText distanceInterval, @NonNull MaterialTextView distanceRange,
      @NonNull RadioGroup enableDisable, @NonNull ErrorView errorPanel,
      @NonNull TextInputEditText movingInterval, @NonNull ProgressView progressBar,
      @NonNull MaterialCheckBox sendToAll, @NonNull TextInputEditText standingInterval,
      @NonNull MaterialTextView title, @NonNull TextInputEditText trackingInterval,
      @NonNull MaterialTextView txtCancel, @NonNull MaterialTextView txtDescription) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnEnable = btnEnable;
    this.cancelLastCommand = cancelLastCommand;
    this.contentWrapper = contentWrapper;
    this.distanceInterval = distanceInterval;
    this.distanceRange = distanceRange;
    this.enableDisable = enableDisable;
    this.errorPanel = errorPanel;
    this.movingInterval = movingInterval;
    this.progressBar = progressBar;
    this.sendToAll = sendToAll;
    this.standingInterval = standingInterval;
    this.title = title;
    this.trackingInterval = trackingInterval;
    this.txtCancel = txtCancel;
    this.txtDescription = txtDescription;
    // Assigned from the same arguments as the layout-named fields, so each alias is the identical
    // object. Text set through periodInput shows in standingInterval, and a listener added through
    // one name fires for input typed under the other.
    this.intervalInput = movingInterval;
    this.periodInput = standingInterval;
    this.distanceInput = distanceInterval;
    this.limitInput = trackingInterval;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
