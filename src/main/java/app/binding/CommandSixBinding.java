/*
 * Holds final references to a form's views, with no radio group, all set once in the constructor.
 * They are the command6 input, three LinearLayoutCompat containers (contentWrapper, rangeLayout,
 * txtLayout), apply and cancel buttons, the sendToAll and cancelLastCommand checkboxes, text views
 * including txtRange, an error panel and a progress view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class CommandSixBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialCheckBox cancelLastCommand;

  /**
   * command6 is the only TextInputEditText held by this binding.
   */
  @NonNull
  public final TextInputEditText command6;

  @NonNull
  public final LinearLayoutCompat contentWrapper;

  @NonNull
  public final ErrorView errorPanel;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final LinearLayoutCompat rangeLayout;

  @NonNull
  public final MaterialCheckBox sendToAll;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtCancel;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final LinearLayoutCompat txtLayout;

  /**
   * txtRange is a MaterialTextView, separate from the command6 input.
   */
  @NonNull
  public final MaterialTextView txtRange;

  /**
   * Takes 15 views positionally, including three LinearLayoutCompat and four MaterialTextView
   * parameters. Swapping rangeLayout and txtLayout, or txtRange with another text view, still
   * compiles and binds the wrong view.
   */
  public CommandSixBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnCancel, @NonNull MaterialCheckBox cancelLastCommand,
      @NonNull TextInputEditText command6, @NonNull LinearLayoutCompat contentWrapper,
      @NonNull ErrorView errorPanel, @NonNull ProgressView progressBar,
      @NonNull LinearLayoutCompat rangeLayout, @NonNull MaterialCheckBox sendToAll,
      @NonNull MaterialTextView title, @NonNull MaterialTextView txtCancel,
      @NonNull MaterialTextView txtDescription, @NonNull LinearLayoutCompat txtLayout,
      @NonNull MaterialTextView txtRange) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.cancelLastCommand = cancelLastCommand;
    this.command6 = command6;
    this.contentWrapper = contentWrapper;
    this.errorPanel = errorPanel;
    this.progressBar = progressBar;
    this.rangeLayout = rangeLayout;
    this.sendToAll = sendToAll;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtDescription = txtDescription;
    this.txtLayout = txtLayout;
    this.txtRange = txtRange;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout rootView; the three LinearLayoutCompat fields are separate
    // containers, not the root.
    return rootView;
  }
}
