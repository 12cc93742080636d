/*
 * Holds final references to a form's views with no input field and no radio group. They are apply
 * and cancel buttons, the sendToAll and cancelLastCommand checkboxes, three text views, a content
 * wrapper, an error panel and a progress view, all set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class CommandFormSimpleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialCheckBox cancelLastCommand;

  @NonNull
  public final LinearLayoutCompat contentWrapper;

  @NonNull
  public final ErrorView errorPanel;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final MaterialCheckBox sendToAll;

  @NonNull
  public final MaterialTextView title;

  /**
   * txtCancel is a text view distinct from the btnCancel button.
   */
  @NonNull
  public final MaterialTextView txtCancel;

  @NonNull
  public final MaterialTextView txtDescription;

  /**
   * Takes its 11 views in fixed order. Same-typed neighbours such as btnApply and btnCancel, or
   * the two checkboxes, compile in either order, so a swap binds the wrong view.
   */
  public CommandFormSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnCancel,
      @NonNull MaterialCheckBox cancelLastCommand, @NonNull LinearLayoutCompat contentWrapper,
      @NonNull ErrorView errorPanel, @NonNull ProgressView progressBar,
      @NonNull MaterialCheckBox sendToAll, @NonNull MaterialTextView title,
      @NonNull MaterialTextView txtCancel, @NonNull MaterialTextView txtDescription) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.cancelLastCommand = cancelLastCommand;
    this.contentWrapper = contentWrapper;
    this.errorPanel = errorPanel;
    this.progressBar = progressBar;
    this.sendToAll = sendToAll;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout rootView, the view to attach to show the form.
    return rootView;
  }
}
