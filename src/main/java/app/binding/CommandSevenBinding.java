/*
 * Holds final references to a form's views built around a Slider. The others are apply and cancel
 * buttons, an enable radio button inside a radio group, the sendToAll and cancelLastCommand
 * checkboxes, text views, an error panel and a progress view. The radio group is held twice, as
 * enableDisable and modeGroup, so code using either name acts on one view. All fields are set once
 * in the constructor.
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
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class CommandSevenBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * btnEnable is one radio button of the group; any other is reached through enableDisable or
   * modeGroup.
   */
  @NonNull
  public final RadioButton btnEnable;

  @NonNull
  public final MaterialCheckBox cancelLastCommand;

  @NonNull
  public final LinearLayoutCompat contentWrapper;

  @NonNull
  public final RadioGroup enableDisable;

  /**
   * The same radio group as enableDisable, under the name DispatchLambda reads it by.
   */
  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final ErrorView errorPanel;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final MaterialCheckBox sendToAll;

  /**
   * The binding keeps the Slider view itself, not a value, so a reading taken through slider
   * reflects its current position.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtCancel;

  @NonNull
  public final MaterialTextView txtDescription;

  /**
   * 14 positional views fill 15 fields, because modeGroup takes no parameter of its own.
   */
  public CommandSevenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnCancel, @NonNull RadioButton btnEnable,
      @NonNull MaterialCheckBox cancelLastCommand, @NonNull LinearLayoutCompat contentWrapper,
      @NonNull RadioGroup enableDisable, @NonNull ErrorView errorPanel,
      @NonNull ProgressView progressBar, @NonNull MaterialCheckBox sendToAll,
      @NonNull Slider slider, @NonNull MaterialTextView title,
      @NonNull MaterialTextView txtCancel, @NonNull MaterialTextView txtDescription) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnEnable = btnEnable;
    this.cancelLastCommand = cancelLastCommand;
    this.contentWrapper = contentWrapper;
    this.enableDisable = enableDisable;
    // Same argument as enableDisable, so a check change or listener set through modeGroup applies
    // to the group held by enableDisable.
    this.modeGroup = enableDisable;
    this.errorPanel = errorPanel;
    this.progressBar = progressBar;
    this.sendToAll = sendToAll;
    this.slider = slider;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
