/*
 * Builds and drives an enable/disable command form for one vehicle command. D inflates the
 * command_2 layout, looks up each required view in a fixed order and hands a CancelFormBinding to
 * bindRoot. Every accessor, confirm and setInputVisible then casts the inherited binding field
 * back to CancelFormBinding, so D must have bound a layout before any of them runs. confirm turns
 * the radio choice into "1" or "0" for sendCommand, and setInputVisible swaps between the cancel
 * text and the radio group.
 */
package app.command;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;

import app.binding.CancelFormBinding;
import app.intrinsics.Intrinsics;
import app.view_finder.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class CancelFormFragment extends BaseCommandFragment {
	/**
	 * Creates the view tree for this form. The lookups are nested so that the first missing view
	 * stops the chain and is the one reported in the exception.
	 */
	@Override
	public final View D(final LayoutInflater inflater, final ViewGroup container) {
		Intrinsics.checkNotNullParameter("inflater", inflater);
		// attachToRoot is false, so the layout root comes back unattached and container only
		// supplies layout parameters.
		final View inflate = getLayoutInflater().inflate(com.renmebex.app.manager.worldfleetii.R.layout.command_2, container, false);
		// id always holds the resource of the lookup in progress, so a failed lookup can still be
		// named. For example, a layout lacking btn_cancel leaves id at btn_cancel when the throw
		// below is reached.
		int id = com.renmebex.app.manager.worldfleetii.R.id.btn_apply;
		final MaterialButton materialButton = (MaterialButton)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_apply);
		if (materialButton != null) {
			id = com.renmebex.app.manager.worldfleetii.R.id.btn_cancel;
			final MaterialButton materialButton2 = (MaterialButton)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_cancel);
			if (materialButton2 != null) {
				id = com.renmebex.app.manager.worldfleetii.R.id.btn_disable;
				// btn_disable, buttons_wrapper and command_form are only checked for presence
				// here; none of them is passed to the binding.
				if (ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_disable) != null) {
					id = com.renmebex.app.manager.worldfleetii.R.id.btn_enable;
					// btn_enable is kept because confirm reads its checked state.
					final RadioButton radioButton = (RadioButton)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_enable);
					if (radioButton != null) {
						id = com.renmebex.app.manager.worldfleetii.R.id.buttons_wrapper;
						if (ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.buttons_wrapper) != null) {
							id = com.renmebex.app.manager.worldfleetii.R.id.cancelLastCommand;
							final MaterialCheckBox materialCheckBox = (MaterialCheckBox)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.cancelLastCommand);
							if (materialCheckBox != null) {
								id = com.renmebex.app.manager.worldfleetii.R.id.command_form;
								if (ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.command_form) != null) {
									id = com.renmebex.app.manager.worldfleetii.R.id.content_wrapper;
									final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.content_wrapper);
									if (linearLayoutCompat != null) {
										id = com.renmebex.app.manager.worldfleetii.R.id.enableDisable;
										final RadioGroup radioGroup = (RadioGroup)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.enableDisable);
										if (radioGroup != null) {
											id = com.renmebex.app.manager.worldfleetii.R.id.error_panel;
											final ErrorView errorView = (ErrorView)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.error_panel);
											if (errorView != null) {
												id = com.renmebex.app.manager.worldfleetii.R.id.progress_bar;
												final ProgressView progressView = (ProgressView)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.progress_bar);
												if (progressView != null) {
													id = com.renmebex.app.manager.worldfleetii.R.id.send_to_all;
													final MaterialCheckBox materialCheckBox2 = (MaterialCheckBox)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.send_to_all);
													if (materialCheckBox2 != null) {
														id = com.renmebex.app.manager.worldfleetii.R.id.title;
														final MaterialTextView materialTextView = (MaterialTextView)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.title);
														if (materialTextView != null) {
															id = com.renmebex.app.manager.worldfleetii.R.id.txtCancel;
															final MaterialTextView materialTextView2 = (MaterialTextView)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.txtCancel);
															if (materialTextView2 != null) {
																id = com.renmebex.app.manager.worldfleetii.R.id.txt_description;
																final MaterialTextView materialTextView3 = (MaterialTextView)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.txt_description);
																if (materialTextView3 != null) {
																	// The layout root must be a ConstraintLayout or this
																	// cast throws ClassCastException. The arguments
																	// follow the CancelFormBinding constructor order,
																	// and whatever bindRoot returns becomes the result
																	// of D.
																	return bindRoot(new CancelFormBinding((ConstraintLayout)inflate, materialButton, materialButton2, radioButton, materialCheckBox, linearLayoutCompat, radioGroup, errorView, progressView, materialCheckBox2, materialTextView, materialTextView2, materialTextView3));
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one lookup returned null. getResourceName gives the full
		// package:type/entry name of the view held in id.
		final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
		sb.append(inflate.getResources().getResourceName(id));
		// The form cannot work without every listed view, so D fails here instead of returning a
		// partial binding.
		throw new NullPointerException(sb.toString());
	}

	/**
	 * This accessor, like each one below it, fails through Intrinsics.checkNotNull when no binding
	 * is held. Otherwise it returns the view captured when D built the binding.
	 */
	@Override
	public final MaterialButton getApplyButton() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final MaterialButton btnApply = ((CancelFormBinding)binding).btnApply;
		Intrinsics.checkNotNullExpressionValue("btnApply", btnApply);
		return btnApply;
	}

	@Override
	public final MaterialButton getCancelButton() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final MaterialButton btnCancel = ((CancelFormBinding)binding).btnCancel;
		Intrinsics.checkNotNullExpressionValue("btnCancel", btnCancel);
		return btnCancel;
	}

	/**
	 * Sends "1" when btn_enable is checked and "0" in every other case, including when neither
	 * radio button is selected.
	 */
	@Override
	public final void confirm() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		this.sendCommand(((CancelFormBinding)binding).btnEnable.isChecked() ? "1" : "0");
	}

	@Override
	public final MaterialCheckBox getCancelLastCommand() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final MaterialCheckBox cancelLastCommand = ((CancelFormBinding)binding).cancelLastCommand;
		Intrinsics.checkNotNullExpressionValue("cancelLastCommand", cancelLastCommand);
		return cancelLastCommand;
	}

	@Override
	public final LinearLayoutCompat getContentWrapper() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final LinearLayoutCompat contentWrapper = ((CancelFormBinding)binding).contentWrapper;
		Intrinsics.checkNotNullExpressionValue("contentWrapper", contentWrapper);
		return contentWrapper;
	}

	@Override
	public final ErrorView getErrorPanel() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final ErrorView errorPanel = ((CancelFormBinding)binding).errorPanel;
		Intrinsics.checkNotNullExpressionValue("errorPanel", errorPanel);
		return errorPanel;
	}

	@Override
	public final ProgressView getProgressBar() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final ProgressView progressBar = ((CancelFormBinding)binding).progressBar;
		Intrinsics.checkNotNullExpressionValue("progressBar", progressBar);
		return progressBar;
	}

	@Override
	public final MaterialCheckBox getSendToAll() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final MaterialCheckBox sendToAll = ((CancelFormBinding)binding).sendToAll;
		Intrinsics.checkNotNullExpressionValue("sendToAll", sendToAll);
		return sendToAll;
	}

	@Override
	public final MaterialTextView getTxtDescription() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final MaterialTextView txtDescription = ((CancelFormBinding)binding).txtDescription;
		Intrinsics.checkNotNullExpressionValue("txtDescription", txtDescription);
		return txtDescription;
	}

	@Override
	public final MaterialTextView getTitle() {
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final MaterialTextView title = ((CancelFormBinding)binding).title;
		Intrinsics.checkNotNullExpressionValue("title", title);
		return title;
	}

	/**
	 * 0 and 8 are View.VISIBLE and View.GONE, and the two views always end in opposite states.
	 */
	@Override
	public final void setInputVisible(final boolean visible) {
		// Starts as VISIBLE and is reused for both views; it is flipped to GONE below only when
		// enableDisable must be hidden.
		int visibility = 0;
		final ViewBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		final View txtCancel = ((CancelFormBinding)binding).txtCancel;
		Intrinsics.checkNotNullExpressionValue("txtCancel", txtCancel);
		// visible true shows txtCancel; false takes it out of the layout entirely, not just out of
		// sight.
		txtCancel.setVisibility(visible ? visibility : 8);
		final ViewBinding binding2 = this.binding;
		Intrinsics.checkNotNull(binding2);
		final View enableDisable = ((CancelFormBinding)binding2).enableDisable;
		Intrinsics.checkNotNullExpressionValue("enableDisable", enableDisable);
		// For visible true the radio group is hidden, and for false it is shown. So
		// setInputVisible(false) leaves the enable/disable choice on screen and removes txtCancel.
		if (visible) {
			visibility = 8;
		}
		enableDisable.setVisibility(visibility);
	}

	/** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
	public CancelFormFragment() {
	}

	/**
	 * Passes the vehicle and command straight to BaseCommandFragment; this class stores no state
	 * of its own beyond the binding it creates in D.
	 */
	public CancelFormFragment(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command) {
		super(vehicle, command);
	}
}
