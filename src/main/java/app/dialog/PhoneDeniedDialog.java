/*
 * A dialog with apply and cancel buttons built on BaseDialog. D inflates dialog_phone_denied,
 * checks for the buttons, description and title in that order, and passes a
 * DialogPhoneDeniedBinding with the root and both buttons to bindRoot. The getters return those
 * buttons from the base class's binding.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import binding.DialogPhoneDeniedBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

public final class PhoneDeniedDialog extends BaseDialog {

	public PhoneDeniedDialog() {
		super();
	}

	// Methods

	@Override
	public final View D(LayoutInflater inflater, ViewGroup group) {
		View view = getLayoutInflater().inflate(R.layout.dialog_phone_denied, group, false);
		// id of the child being looked up, reported if it is missing
		int id = R.id.btn_apply;
		MaterialButton btnApply = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_apply);
		if (btnApply != null) {
			id = R.id.btn_cancel;
			MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
			if (btnCancel != null) {
				id = R.id.description;
				if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
					id = R.id.title;
					if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
						return super.bindRoot(new DialogPhoneDeniedBinding((LinearLayoutCompat) view, btnApply, btnCancel));
					}
				}
			}
		}
		// id names the first missing child, for example btn_apply when the first lookup fails, and
		// getResourceName expands it into the full resource name.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Properties: Children

	@Override
	public final MaterialButton getApplyButton() {
		// Throws NullPointerException while binding is null, and ClassCastException if it is
		// another binding class.
		Objects.requireNonNull(binding);
		return ((DialogPhoneDeniedBinding) binding).btnApply;
	}

	@Override
	public final MaterialButton getCancelButton() {
		Objects.requireNonNull(binding);
		return ((DialogPhoneDeniedBinding) binding).btnCancel;
	}
}
