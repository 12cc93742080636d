/*
 * Shows a dialog reporting wrong credentials. D inflates dialog_wrong_credentials and requires
 * four views: apply, cancel, description and title. Only the root and the two buttons go into the
 * binding passed to bindRoot. The text views keep whatever the layout gives them, because no code
 * here changes them. The button getters cast the inherited binding field to
 * WrongCredentialsDialogBinding, so they work only after D has run.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import binding.WrongCredentialsDialogBinding;
import finder.ViewFinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * WrongCredentialsDialog is a dialog that tells the user
 * that the entered credentials are wrong.
 */
public final class WrongCredentialsDialog extends BaseDialog {

  public static final int DEFAULT_STATE = 0;

  @Override
  public final View D(LayoutInflater inflater, ViewGroup container) {
    View view = p().inflate(R.layout.dialog_wrong_credentials, container, false);
    // id names the view whose lookup failed, for the error below
    int id = R.id.btn_apply;
    // Each nested check advances id before the next lookup, so a failure reports the first view
    // that is absent.
    MaterialButton applyButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_apply);
    if (applyButton != null) {
      id = R.id.btn_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
      if (cancelButton != null) {
        id = R.id.description;
        // The description and title are only checked for presence; missing either one still aborts
        // inflation.
        if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.description) != null) {
          id = R.id.title;
          if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.title) != null) {
            return bindRoot(new WrongCredentialsDialogBinding((LinearLayoutCompat) view, applyButton, cancelButton));
          }
        }
      }
    }
    // Builds the error from the resource name of whichever lookup failed last.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final MaterialButton getApplyButton() {
    final var binding = (WrongCredentialsDialogBinding) this.binding;
    return binding.btnApply;
  }

  @Override
  public final MaterialButton getCancelButton() {
    final var binding = (WrongCredentialsDialogBinding) this.binding;
    return binding.btnCancel;
  }
}
