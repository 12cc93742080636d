/*
 * Shows a confirmation dialog whose description names a vehicle. D inflates the
 * dialog_stop_tracking layout, checks that the apply, cancel, description and title views all
 * exist, and passes a binding over the root, both buttons and the description to bindRoot.
 * onViewCreated and the button getters cast the inherited binding field back to
 * StopTrackingDialogBinding, so they rely on D having run first. The vehicle field must be
 * assigned before the view is created; otherwise the description keeps the text from the layout.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.StopTrackingDialogBinding;
import finder.ViewFinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * StopTrackingDialog is a dialog that asks for confirmation
 * before stopping the tracking of a specific vehicle.
 */
public final class StopTrackingDialog extends BaseDialog {

  /**
   * Read only in onViewCreated; when it is null, the description is left as inflated.
   */
  public VehicleModel vehicle;

  @Override
  public final View D(LayoutInflater inflater, ViewGroup container) {
    View view = p().inflate(R.layout.dialog_stop_tracking, container, false);
    // id names the view whose lookup failed, for the error below
    int id = R.id.btn_apply;
    // The lookups are nested so that the first missing view stops the chain, and id still names
    // that view for the exception below.
    MaterialButton applyButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_apply);
    if (applyButton != null) {
      id = R.id.btn_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
      if (cancelButton != null) {
        id = R.id.description;
        MaterialTextView description = (MaterialTextView) ViewFinder.findChildViewById(view,
            R.id.description);
        if (description != null) {
          id = R.id.title;
          // The title must exist for the layout to be accepted, but it is not kept in the binding.
          if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.title) != null) {
            return bindRoot(new StopTrackingDialogBinding((LinearLayoutCompat) view, applyButton, cancelButton, description));
          }
        }
      }
    }
    // getResourceName gives the full "package:id/name" form, so the message names the exact
    // missing view.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle state) {
    super.onViewCreated(view, state);
    final var vehicle = this.vehicle;
    if (vehicle != null) {
      final var binding = (StopTrackingDialogBinding) this.binding;
      // The display name fills the argument of the stop_tracking_vehicle format string.
      binding.description.setText(getString(
          R.string.stop_tracking_vehicle,
          vehicle.getDisplayName()));
    }
  }

  @Override
  public final MaterialButton getApplyButton() {
    // Valid only after D has stored the binding; the cancel getter below relies on the same cast.
    final var binding = (StopTrackingDialogBinding) this.binding;
    return binding.btnApply;
  }

  @Override
  public final MaterialButton getCancelButton() {
    final var binding = (StopTrackingDialogBinding) this.binding;
    return binding.btnCancel;
  }
}
