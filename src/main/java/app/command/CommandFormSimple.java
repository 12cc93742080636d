/*
 * Command dialog with no parameter text: confirm sends the fixed parameter "1" through the base
 * class's sendCommand. D inflates the command_1 layout, checks each required view in order and
 * wraps them in a CommandFormSimpleBinding. The base class's abstract getters read their widgets
 * back from that binding.
 */
package app.command;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;
import com.renmebex.app.manager.worldfleetii.R;

import checks.NullChecks;
import app.binding.CommandFormSimpleBinding;
import views.ViewFinder;

public final class CommandFormSimple extends BaseCommandFragment
{
	/** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
	public CommandFormSimple()
	{
	}

	public CommandFormSimple(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command)
	{
		super(vehicle, command);
	}

	/**
	 * id is reassigned before each lookup, so if a view is absent, the exception names that view.
	 * For instance, a layout without txtCancel ends in "Missing required view with ID: " plus the
	 * resource name of R.id.txtCancel. This layout uses the ids cancelLastCommand and txtCancel,
	 * not cancel_last_command and txt_cancel as the extended form does, so layout edits must keep
	 * these exact names. buttons_wrapper and command_form must be present but are not kept.
	 */
	@Override
	public final View D(LayoutInflater inflater, ViewGroup container)
	{
		NullChecks.checkNotNullParameter("inflater", inflater);
		// With attachToRoot false, the returned view is the layout's root. The binding constructor
		// later casts it to ConstraintLayout.
		View root = p().inflate(R.layout.command_1, container, false);

		int id = R.id.btn_apply;
		MaterialButton btnApply = (MaterialButton) ViewFinder.find(root, R.id.btn_apply);
		if (btnApply != null)
		{
			id = R.id.btn_cancel;
			MaterialButton btnCancel = (MaterialButton) ViewFinder.find(root, R.id.btn_cancel);
			if (btnCancel != null)
			{
				id = R.id.buttons_wrapper;
				LinearLayoutCompat buttonsWrapper = (LinearLayoutCompat) ViewFinder.find(root, R.id.buttons_wrapper);
				if (buttonsWrapper != null)
				{
					id = R.id.cancelLastCommand;
					MaterialCheckBox cancelLastCommand = (MaterialCheckBox) ViewFinder.find(root, R.id.cancelLastCommand);
					if (cancelLastCommand != null)
					{
						id = R.id.command_form;
						LinearLayoutCompat commandForm = (LinearLayoutCompat) ViewFinder.find(root, R.id.command_form);
						if (commandForm != null)
						{
							id = R.id.content_wrapper;
							LinearLayoutCompat contentWrapper = (LinearLayoutCompat) ViewFinder.find(root, R.id.content_wrapper);
							if (contentWrapper != null)
							{
								id = R.id.error_panel;
								ErrorView errorPanel = (ErrorView) ViewFinder.find(root, R.id.error_panel);
								if (errorPanel != null)
								{
									id = R.id.progress_bar;
									ProgressView progressBar = (ProgressView) ViewFinder.find(root, R.id.progress_bar);
									if (progressBar != null)
									{
										id = R.id.send_to_all;
										MaterialCheckBox sendToAll = (MaterialCheckBox) ViewFinder.find(root, R.id.send_to_all);
										if (sendToAll != null)
										{
											id = R.id.title;
											MaterialTextView title = (MaterialTextView) ViewFinder.find(root, R.id.title);
											if (title != null)
											{
												id = R.id.txtCancel;
												MaterialTextView txtCancel = (MaterialTextView) ViewFinder.find(root, R.id.txtCancel);
												if (txtCancel != null)
												{
													id = R.id.txt_description;
													MaterialTextView txtDescription = (MaterialTextView) ViewFinder.find(root, R.id.txt_description);
													// The binding is built only when all twelve lookups
													// found their view.
													if (txtDescription != null)
														return bindRoot(new CommandFormSimpleBinding((ConstraintLayout) root, btnApply, btnCancel, cancelLastCommand, contentWrapper, errorPanel, progressBar, sendToAll, title, txtCancel, txtDescription));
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
		// Reached only through a failed lookup, so id still holds that view's id.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Each getter casts the held binding to CommandFormSimpleBinding and null-checks it, so none
	 * may be called before D has bound the view.
	 */
	@Override
	public final MaterialButton getApplyButton()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialButton btnApply = binding.btnApply;
		NullChecks.checkNotNullExpressionValue("btnApply", btnApply);
		return btnApply;
	}

	@Override
	public final MaterialButton getCancelButton()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialButton btnCancel = binding.btnCancel;
		NullChecks.checkNotNullExpressionValue("btnCancel", btnCancel);
		return btnCancel;
	}

	/**
	 * There is no input to validate, so every confirm posts "1" as the params. The cancel and
	 * send-to-all boxes still shape the request inside sendCommand.
	 */
	@Override
	public final void confirm()
	{
		sendCommand("1");
	}

	/**
	 * Bound in onViewCreated and read when the request is built, both in the base class.
	 */
	@Override
	public final MaterialCheckBox getCancelLastCommand()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialCheckBox cancelLastCommand = binding.cancelLastCommand;
		NullChecks.checkNotNullExpressionValue("cancelLastCommand", cancelLastCommand);
		return cancelLastCommand;
	}

	/**
	 * Visible only while setState is given the None state.
	 */
	@Override
	public final LinearLayoutCompat getContentWrapper()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		LinearLayoutCompat contentWrapper = binding.contentWrapper;
		NullChecks.checkNotNullExpressionValue("contentWrapper", contentWrapper);
		return contentWrapper;
	}

	/**
	 * Receives messages through setMessage and the retry callback set in onViewCreated. setState
	 * shows it only for a message state.
	 */
	@Override
	public final ErrorView getErrorPanel()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		ErrorView errorPanel = binding.errorPanel;
		NullChecks.checkNotNullExpressionValue("errorPanel", errorPanel);
		return errorPanel;
	}

	@Override
	public final ProgressView getProgressBar()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		ProgressView progressBar = binding.progressBar;
		NullChecks.checkNotNullExpressionValue("progressBar", progressBar);
		return progressBar;
	}

	/**
	 * Only onViewCreated sets its visibility in this form, from whether the command allows group
	 * sending. Its tick is copied into every request.
	 */
	@Override
	public final MaterialCheckBox getSendToAll()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialCheckBox sendToAll = binding.sendToAll;
		NullChecks.checkNotNullExpressionValue("sendToAll", sendToAll);
		return sendToAll;
	}

	@Override
	public final MaterialTextView getTxtDescription()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialTextView txtDescription = binding.txtDescription;
		NullChecks.checkNotNullExpressionValue("txtDescription", txtDescription);
		return txtDescription;
	}

	@Override
	public final MaterialTextView getTitle()
	{
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialTextView title = binding.title;
		NullChecks.checkNotNullExpressionValue("title", title);
		return title;
	}

	/**
	 * 0 is View.VISIBLE and 8 is View.GONE, so false removes the cancel text from the layout
	 * rather than leaving a gap.
	 */
	@Override
	public final void setInputVisible(boolean value)
	{
		// Only the cancel text is toggled here. Send-to-all keeps the visibility onViewCreated
		// gave it, and clearInputFocus stays the base no-op.
		CommandFormSimpleBinding binding = (CommandFormSimpleBinding)this.binding;
		NullChecks.checkNotNull(binding);
		View txtCancel = binding.txtCancel;
		NullChecks.checkNotNullExpressionValue("txtCancel", txtCancel);
		txtCancel.setVisibility(value ? 0 : 8);
	}
}
