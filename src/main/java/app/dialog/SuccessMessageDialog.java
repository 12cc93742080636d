package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.SuccessMessageDialogBinding;
import finder.ViewFinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * SuccessMessageDialog is a dialog that displays a simple success message.
 */
public final class SuccessMessageDialog extends BaseDialog {

  /**
   * A string resource id, applied without a check in onViewCreated. It must be set to a valid
   * string before the view is created; a dialog that the system recreates gets it back in
   * onCreate.
   */
  public int messageRes;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      messageRes = savedInstanceState.getInt("messageRes");
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("messageRes", messageRes);
  }

  @Override
  public final View D(LayoutInflater inflater, ViewGroup container) {
    View view = p().inflate(R.layout.dialog_success_message, container, false);
    // id names the view whose lookup failed, for the error below
    int id = R.id.btn_apply;
    MaterialButton applyButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_apply);
    if (applyButton != null) {
      id = R.id.btn_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
      if (cancelButton != null) {
        id = R.id.description;
        MaterialTextView description = (MaterialTextView) ViewFinder.findChildViewById(view,
            R.id.description);
        if (description != null) {
          // Only the two buttons and the description are required here. This layout needs no title
          // lookup.
          return bindRoot(new SuccessMessageDialogBinding((LinearLayoutCompat) view, applyButton, cancelButton, description));
        }
      }
    }
    // id holds the last lookup tried, so the message names the first required view that was
    // missing.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle state) {
    // The base class runs first so that binding is set before it is cast and used below.
    super.onViewCreated(view, state);
    final var binding = (SuccessMessageDialogBinding) this.binding;
    binding.description.setText(messageRes);
  }

  @Override
  public final MaterialButton getApplyButton() {
    final var binding = (SuccessMessageDialogBinding) this.binding;
    return binding.btnApply;
  }

  @Override
  public final MaterialButton getCancelButton() {
    final var binding = (SuccessMessageDialogBinding) this.binding;
    return binding.btnCancel;
  }
}
