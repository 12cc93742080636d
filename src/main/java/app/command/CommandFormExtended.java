/*
 * Command dialog with a free-text parameter: the user types into txtCommand, and confirm sends
 * that text through the base class's sendCommand. D inflates the command_0 layout, checks each
 * required view in turn and wraps them in a CommandFormExtendedBinding. The base class's abstract
 * getters and the input helpers then read their widgets back from that binding. setInputVisible
 * shows or hides the cancel text, the send-to-all box and the text field together.
 */
package app.command;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;
import com.renmebex.app.manager.worldfleetii.R;

import checks.NullChecks;
import app.binding.CommandFormExtendedBinding;
import app.coroutines.context.Logger;
import views.ViewFinder;

public final class CommandFormExtended extends BaseCommandFragment
{
	/** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
	public CommandFormExtended()
	{
	}

	public CommandFormExtended(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command)
	{
		super(vehicle, command);
	}

	/**
	 * Views are looked up one at a time, and id is set just before each lookup, so when one is
	 * missing, id still names it. For example, with btn_enable absent the nested ifs fall through,
	 * and the exception reads "Missing required view with ID: " followed by the resource name
	 * getResourceName gives for btn_enable. btn_disable, btn_enable, buttons_wrapper,
	 * command_form, enableDisable and scroll_view must exist, but they are not handed to the
	 * binding.
	 */
	@Override
	public final View D(LayoutInflater inflater, ViewGroup container)
	{
		NullChecks.checkNotNullParameter("inflater", inflater);
		// With attachToRoot false, the returned view is the layout's own root. The binding
		// constructor below casts it to ConstraintLayout, so the layout root must be one.
		View root = p().inflate(R.layout.command_0, container, false);

		int id = R.id.btn_apply;
		MaterialButton btnApply = (MaterialButton) ViewFinder.find(root, R.id.btn_apply);
		if (btnApply != null)
		{
			id = R.id.btn_cancel;
			MaterialButton btnCancel = (MaterialButton) ViewFinder.find(root, R.id.btn_cancel);
			if (btnCancel != null)
			{
				id = R.id.btn_disable;
				RadioButton btnDisable = (RadioButton) ViewFinder.find(root, R.id.btn_disable);
				if (btnDisable != null)
				{
					id = R.id.btn_enable;
					RadioButton btnEnable = (RadioButton) ViewFinder.find(root, R.id.btn_enable);
					if (btnEnable != null)
					{
						id = R.id.buttons_wrapper;
						LinearLayoutCompat buttonsWrapper = (LinearLayoutCompat) ViewFinder.find(root, R.id.buttons_wrapper);
						if (buttonsWrapper != null)
						{
							id = R.id.cancel_last_command;
							MaterialCheckBox cancelLastCommand = (MaterialCheckBox) ViewFinder.find(root, R.id.cancel_last_command);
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
										id = R.id.enableDisable;
										RadioGroup enableDisable = (RadioGroup) ViewFinder.find(root, R.id.enableDisable);
										if (enableDisable != null)
										{
											id = R.id.error_panel;
											ErrorView errorPanel = (ErrorView) ViewFinder.find(root, R.id.error_panel);
											if (errorPanel != null)
											{
												id = R.id.progress_bar;
												ProgressView progressBar = (ProgressView) ViewFinder.find(root, R.id.progress_bar);
												if (progressBar != null)
												{
													id = R.id.scroll_view;
													ScrollView scrollView = (ScrollView) ViewFinder.find(root, R.id.scroll_view);
													if (scrollView != null)
													{
														id = R.id.send_to_all;
														MaterialCheckBox sendToAll = (MaterialCheckBox) ViewFinder.find(root, R.id.send_to_all);
														if (sendToAll != null)
														{
															id = R.id.title;
															MaterialTextView title = (MaterialTextView) ViewFinder.find(root, R.id.title);
															if (title != null)
															{
																id = R.id.txt_cancel;
																MaterialTextView txtCancel = (MaterialTextView) ViewFinder.find(root, R.id.txt_cancel);
																if (txtCancel != null)
																{
																	id = R.id.txtCommand;
																	TextInputEditText txtCommand = (TextInputEditText) ViewFinder.find(root, R.id.txtCommand);
																	if (txtCommand != null)
																	{
																		id = R.id.txtCommandLayout;
																		TextInputLayout txtCommandLayout = (TextInputLayout) ViewFinder.find(root, R.id.txtCommandLayout);
																		if (txtCommandLayout != null)
																		{
																			id = R.id.txt_description;
																			MaterialTextView txtDescription = (MaterialTextView) ViewFinder.find(root, R.id.txt_description);
																			// The binding is built only when all eighteen
																			// lookups found their view. Any miss drops out to
																			// the throw below.
																			if (txtDescription != null)
																				return bindRoot(new CommandFormExtendedBinding((ConstraintLayout) root, btnApply, btnCancel, cancelLastCommand, contentWrapper, errorPanel, progressBar, sendToAll, title, txtCancel, txtCommand, txtCommandLayout, txtDescription));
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
			}
		}
		// Reached only after a lookup returned null. getResourceName turns that view's id into a
		// readable name for the message.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Like every getter below, this casts the held binding to CommandFormExtendedBinding and
	 * null-checks it, so it may only be called once D has bound the view.
	 */
	@Override
	public final MaterialButton getApplyButton()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialButton btnApply = binding.btnApply;
		NullChecks.checkNotNullExpressionValue("btnApply", btnApply);
		return btnApply;
	}

	@Override
	public final MaterialButton getCancelButton()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialButton btnCancel = binding.btnCancel;
		NullChecks.checkNotNullExpressionValue("btnCancel", btnCancel);
		return btnCancel;
	}

	/**
	 * A null or zero-length entry puts the empty_text error on the field and sends nothing. Any
	 * other text is sent exactly as typed: a single space, with length 1, goes out as " ", and
	 * input ABC becomes sendCommand("ABC").
	 */
	@Override
	public final void confirm()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		CharSequence text = binding.txtCommand.getText();
		if (text == null || text.length() == 0)
		{
			binding = (CommandFormExtendedBinding)this.binding;
			NullChecks.checkNotNull(binding);
			String string = getString(R.string.empty_text);
			binding.txtCommand.setError(string);
			return;
		}
		sendCommand(text.toString());
	}

	/**
	 * The base class binds this box in onViewCreated and reads it in sendCommand. It comes from
	 * the cancel_last_command id in this layout.
	 */
	@Override
	public final MaterialCheckBox getCancelLastCommand()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialCheckBox cancelLastCommand = binding.cancelLastCommand;
		NullChecks.checkNotNullExpressionValue("cancelLastCommand", cancelLastCommand);
		return cancelLastCommand;
	}

	/**
	 * setState shows this wrapper only for the None state, so the form disappears while progress
	 * or an error is shown.
	 */
	@Override
	public final LinearLayoutCompat getContentWrapper()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		LinearLayoutCompat contentWrapper = binding.contentWrapper;
		NullChecks.checkNotNullExpressionValue("contentWrapper", contentWrapper);
		return contentWrapper;
	}

	/**
	 * onViewCreated gives it a retry callback, and setMessage forwards messages to it. setState
	 * shows it only in the message state.
	 */
	@Override
	public final ErrorView getErrorPanel()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		ErrorView errorPanel = binding.errorPanel;
		NullChecks.checkNotNullExpressionValue("errorPanel", errorPanel);
		return errorPanel;
	}

	@Override
	public final ProgressView getProgressBar()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		ProgressView progressBar = binding.progressBar;
		NullChecks.checkNotNullExpressionValue("progressBar", progressBar);
		return progressBar;
	}

	/**
	 * Its tick goes into every request. Its visibility is set both by onViewCreated and by
	 * setInputVisible here.
	 */
	@Override
	public final MaterialCheckBox getSendToAll()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialCheckBox sendToAll = binding.sendToAll;
		NullChecks.checkNotNullExpressionValue("sendToAll", sendToAll);
		return sendToAll;
	}

	@Override
	public final MaterialTextView getTxtDescription()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialTextView txtDescription = binding.txtDescription;
		NullChecks.checkNotNullExpressionValue("txtDescription", txtDescription);
		return txtDescription;
	}

	@Override
	public final MaterialTextView getTitle()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		MaterialTextView title = binding.title;
		NullChecks.checkNotNullExpressionValue("title", title);
		return title;
	}

	/**
	 * Overrides the base no-op by handing the command text field to Logger.resetInput.
	 */
	@Override
	public final void clearInputFocus()
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		TextInputEditText txtCommand = binding.txtCommand;
		NullChecks.checkNotNullExpressionValue("txtCommand", txtCommand);
		Logger.resetInput(txtCommand);
	}

	/**
	 * All three views share one visibility: 0 (View.VISIBLE) when value is true and 8 (View.GONE)
	 * when false. Passing true shows send-to-all even when onViewCreated hid it because the
	 * command disallows group sending.
	 */
	@Override
	public final void setInputVisible(boolean value)
	{
		CommandFormExtendedBinding binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		View txtCancel = binding.txtCancel;
		NullChecks.checkNotNullExpressionValue("txtCancel", txtCancel);
		txtCancel.setVisibility(value ? 0 : 8);
		getSendToAll().setVisibility(value ? 0 : 8);
		binding = (CommandFormExtendedBinding)this.binding;
		NullChecks.checkNotNull(binding);
		View txtCommandLayout = binding.txtCommandLayout;
		NullChecks.checkNotNullExpressionValue("txtCommandLayout", txtCommandLayout);
		txtCommandLayout.setVisibility(value ? 0 : 8);
	}
}
