/*
 * Shows a description loaded from a string resource id held in messageId. D inflates
 * dialog_operation_complete, checks four children and binds the root, both buttons and the
 * description. onViewCreated puts the messageId text into the description. onSaveInstanceState and
 * onCreate carry messageId under the key "messageId", so a recreated dialog shows the same text.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogOperationCompleteBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

public final class OperationCompleteDialog extends BaseDialog {

	/**
	 * A string resource id that the caller sets before the view is created; onViewCreated reads it
	 * once.
	 */
	public int messageId;

	public OperationCompleteDialog() {
		super();
	}

	/** A dialog that the system recreates, on rotation for one, gets its message back. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// getInt returns 0 when the key is absent; the save below always writes it.
			messageId = savedInstanceState.getInt("messageId");
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onCreate.
		outState.putInt("messageId", messageId);
	}

	// Methods

	@Override
	public final View D(LayoutInflater inflater, ViewGroup group) {
		View view = getLayoutInflater().inflate(R.layout.dialog_operation_complete, group, false);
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
						return super.bindRoot(new DialogOperationCompleteBinding((LinearLayoutCompat) view, btnApply,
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

		// setText(int) resolves messageId as a string resource, so it must name one by this point;
		// the default 0 names no resource.
		Objects.requireNonNull(binding);
		((DialogOperationCompleteBinding) binding).description.setText(messageId);
	}

	// Properties: Children

	@Override
	public final MaterialButton getApplyButton() {
		Objects.requireNonNull(binding);
		return ((DialogOperationCompleteBinding) binding).btnApply;
	}

	@Override
	public final MaterialButton getCancelButton() {
		Objects.requireNonNull(binding);
		return ((DialogOperationCompleteBinding) binding).btnCancel;
	}
}
