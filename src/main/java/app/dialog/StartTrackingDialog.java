/*
 * Asks for confirmation about one vehicle. D inflates dialog_start_tracking, checks the two
 * buttons, description and title, and binds the root, the buttons and the description. When the
 * caller has set vehicle, onViewCreated replaces the description with the formatted
 * start_tracking_vehicle string. The getters return the buttons from the base class's binding.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogStartTrackingBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

public final class StartTrackingDialog extends BaseDialog {

	/**
	 * Set by the caller before the view is created. It is not saved, so it is null again when the
	 * system recreates the dialog through the no-argument constructor.
	 */
	public VehicleModel vehicle;

	public StartTrackingDialog() {
		super();
	}

	// Methods

	@Override
	public final View D(LayoutInflater inflater, ViewGroup group) {
		View view = getLayoutInflater().inflate(R.layout.dialog_start_tracking, group, false);
		// id of the child being looked up, reported if it is missing
		int id = R.id.btn_apply;
		MaterialButton btnApply = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_apply);
		if (btnApply != null) {
			id = R.id.btn_cancel;
			MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
			if (btnCancel != null) {
				id = R.id.description;
				MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view,
						R.id.description);
				if (description != null) {
					id = R.id.title;
					if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
						return super.bindRoot(new DialogStartTrackingBinding((LinearLayoutCompat) view, btnApply,
								btnCancel, description));
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Events

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// When vehicle is null, the description keeps the text that comes from the layout.
		if (vehicle != null) {
			Objects.requireNonNull(binding);
			// getString fills the start_tracking_vehicle format with the vehicle's display name as
			// its one argument.
			var msg = getString(R.string.start_tracking_vehicle, vehicle.getDisplayName());
			((DialogStartTrackingBinding) binding).description.setText(msg);
		}
	}

	// Properties: Children

	@Override
	public final MaterialButton getApplyButton() {
		Objects.requireNonNull(binding);
		return ((DialogStartTrackingBinding) binding).btnApply;
	}

	@Override
	public final MaterialButton getCancelButton() {
		// Throws NullPointerException while binding is null, and ClassCastException if it holds
		// another binding type.
		Objects.requireNonNull(binding);
		return ((DialogStartTrackingBinding) binding).btnCancel;
	}
}
