/*
 * Builds a form that sends either a typed command or "0" for one vehicle command. D inflates the
 * command_3 layout and wraps its views in a CommandFormBinding through bindRoot. onViewCreated
 * then fills the range label from the command's configured range and AppState.rangeUnit, and
 * attaches a listener to the enable/disable group. confirm reads the trimmed text from
 * getCommandText and either sends it, sends "0" for disable, or flags the empty field. Every
 * accessor casts the inherited binding back to CommandFormBinding, so all of them need D to have
 * run first.
 */
package app.command;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;

import app.binding.CommandFormBinding;
import binders.CheckBoxBinder;
import app.coroutines.context.Logger;
import app.intrinsics.Intrinsics;
import app.lambdas.DispatchLambda;
import app.state.AppState;
import kotlin.text.StringsKt;
import app.view_finder.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class CommandFormFragment extends BaseCommandFragment
{
    public static final int DEFAULT_MODE = 0;
    
    /**
     * Uses the same nested lookup chain as CancelFormFragment.D, but over command_3, with
     * command_layout, txtCommand and txt_range added to the required views.
     */
    @Override
    public final View D(final LayoutInflater inflater, final ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // attachToRoot is false, so container only provides layout parameters and the caller
        // decides where the returned root goes.
        final View inflate = this.getLayoutInflater().inflate(com.renmebex.app.manager.worldfleetii.R.layout.command_3, container, false);
        // id follows the lookup in progress. For example, a layout without txtCommand ends with an
        // exception naming txtCommand rather than an earlier view.
        int id = com.renmebex.app.manager.worldfleetii.R.id.btn_apply;
        final MaterialButton materialButton = (MaterialButton)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_apply);
        if (materialButton != null) {
            id = com.renmebex.app.manager.worldfleetii.R.id.btn_cancel;
            final MaterialButton materialButton2 = (MaterialButton)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_cancel);
            if (materialButton2 != null) {
                id = com.renmebex.app.manager.worldfleetii.R.id.btn_disable;
                // Unlike CancelFormFragment, this form keeps btn_disable and only checks that
                // btn_enable exists, because confirm tests the disable button.
                final RadioButton radioButton = (RadioButton)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_disable);
                if (radioButton != null) {
                    id = com.renmebex.app.manager.worldfleetii.R.id.btn_enable;
                    if (ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.btn_enable) != null) {
                        id = com.renmebex.app.manager.worldfleetii.R.id.buttons_wrapper;
                        // buttons_wrapper and command_form must be present, but neither is stored
                        // in the binding.
                        if (ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.buttons_wrapper) != null) {
                            id = com.renmebex.app.manager.worldfleetii.R.id.cancelLastCommand;
                            final MaterialCheckBox materialCheckBox = (MaterialCheckBox)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.cancelLastCommand);
                            if (materialCheckBox != null) {
                                id = com.renmebex.app.manager.worldfleetii.R.id.command_form;
                                if (ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.command_form) != null) {
                                    id = com.renmebex.app.manager.worldfleetii.R.id.command_layout;
                                    // commandLayout is stored because setInputVisible toggles it
                                    // together with the radio group.
                                    final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.command_layout);
                                    if (linearLayoutCompat != null) {
                                        id = com.renmebex.app.manager.worldfleetii.R.id.content_wrapper;
                                        final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.content_wrapper);
                                        if (linearLayoutCompat2 != null) {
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
                                                                    id = com.renmebex.app.manager.worldfleetii.R.id.txtCommand;
                                                                    final TextInputEditText textInputEditText = (TextInputEditText)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.txtCommand);
                                                                    if (textInputEditText != null) {
                                                                        id = com.renmebex.app.manager.worldfleetii.R.id.txt_description;
                                                                        final MaterialTextView materialTextView3 = (MaterialTextView)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.txt_description);
                                                                        if (materialTextView3 != null) {
                                                                            id = com.renmebex.app.manager.worldfleetii.R.id.txt_range;
                                                                            final MaterialTextView materialTextView4 = (MaterialTextView)ViewFinder.find(inflate, com.renmebex.app.manager.worldfleetii.R.id.txt_range);
                                                                            if (materialTextView4 != null) {
                                                                                // The root must be a ConstraintLayout for this cast.
                                                                                // The arguments must stay in CommandFormBinding
                                                                                // constructor order, since several share a type and
                                                                                // a swap would still compile.
                                                                                return this.bindRoot(new CommandFormBinding((ConstraintLayout)inflate, materialButton, materialButton2, radioButton, materialCheckBox, linearLayoutCompat, linearLayoutCompat2, radioGroup, errorView, progressView, materialCheckBox2, materialTextView, materialTextView2, textInputEditText, materialTextView3, materialTextView4));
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
        }
        // Reached only after a null lookup; the message carries the full resource name of whatever
        // id held at that point.
        final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(inflate.getResources().getResourceName(id));
        throw new NullPointerException(sb.toString());
    }
    
    /**
     * This accessor and those after it fail through Intrinsics.checkNotNull when no binding is
     * held, so they are usable only between D and any clearing of binding.
     */
    @Override
    public final MaterialButton getApplyButton() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialButton btnApply = ((CommandFormBinding)binding).btnApply;
        Intrinsics.checkNotNullExpressionValue("btnApply", btnApply);
        return btnApply;
    }
    
    @Override
    public final MaterialButton getCancelButton() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialButton btnCancel = ((CommandFormBinding)binding).btnCancel;
        Intrinsics.checkNotNullExpressionValue("btnCancel", btnCancel);
        return btnCancel;
    }
    
    /**
     * Sends "0" when disable is checked, otherwise the command text from getCommandText. This
     * first branch covers every case except enable checked with empty text while "cancel last
     * command" is unchecked; with it checked, the hidden input is not validated.
     */
    @Override
    public final void confirm() {
        // Trace: with cancelLastCommand unchecked and the field holding "  ", getCommandText trims
        // to "", so this test fails and control drops to the checks below. With "42" typed, it
        // passes whichever radio button is chosen.
        if (this.getCancelLastCommand().isChecked() || !this.getCommandText().isEmpty()) {
            final ViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Disable overrides typed text: with "42" typed and disable checked, "0" is sent. With
            // cancelLastCommand checked, enable chosen and an empty field, the value passed to
            // sendCommand is "".
            this.sendCommand(((CommandFormBinding)binding).btnDisable.isChecked() ? "0" : this.getCommandText());
            return;
        }
        // Reached only when cancelLastCommand is unchecked and getCommandText() returned "".
        final ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // This covers enable checked and also no radio selection at all. In both cases nothing is
        // sent.
        if (!((CommandFormBinding)binding2).btnDisable.isChecked()) {
            // The empty_text message is shown on the input itself, and the early return keeps
            // sendCommand from running.
            final ViewBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((CommandFormBinding)binding3).txtCommand.setError(this.getString(com.renmebex.app.manager.worldfleetii.R.string.empty_text));
            return;
        }
        final ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // Disable is checked on this path, so the ternary yields "0", which is the command
        // sent.
        this.sendCommand(((CommandFormBinding)binding4).btnDisable.isChecked() ? "0" : this.getCommandText());
    }
    
    @Override
    public final MaterialCheckBox getCancelLastCommand() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialCheckBox cancelLastCommand = ((CommandFormBinding)binding).cancelLastCommand;
        Intrinsics.checkNotNullExpressionValue("cancelLastCommand", cancelLastCommand);
        return cancelLastCommand;
    }
    
    @Override
    public final LinearLayoutCompat getContentWrapper() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final LinearLayoutCompat contentWrapper = ((CommandFormBinding)binding).contentWrapper;
        Intrinsics.checkNotNullExpressionValue("contentWrapper", contentWrapper);
        return contentWrapper;
    }
    
    @Override
    public final ErrorView getErrorPanel() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final ErrorView errorPanel = ((CommandFormBinding)binding).errorPanel;
        Intrinsics.checkNotNullExpressionValue("errorPanel", errorPanel);
        return errorPanel;
    }
    
    @Override
    public final ProgressView getProgressBar() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final ProgressView progressBar = ((CommandFormBinding)binding).progressBar;
        Intrinsics.checkNotNullExpressionValue("progressBar", progressBar);
        return progressBar;
    }
    
    @Override
    public final MaterialCheckBox getSendToAll() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialCheckBox sendToAll = ((CommandFormBinding)binding).sendToAll;
        Intrinsics.checkNotNullExpressionValue("sendToAll", sendToAll);
        return sendToAll;
    }
    
    @Override
    public final MaterialTextView getTxtDescription() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialTextView txtDescription = ((CommandFormBinding)binding).txtDescription;
        Intrinsics.checkNotNullExpressionValue("txtDescription", txtDescription);
        return txtDescription;
    }
    
    @Override
    public final MaterialTextView getTitle() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialTextView title = ((CommandFormBinding)binding).title;
        Intrinsics.checkNotNullExpressionValue("title", title);
        return title;
    }
    
    /**
     * Hands the command field to Logger.resetInput. Requires a held binding.
     */
    @Override
    public final void clearInputFocus() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final TextInputEditText txtCommand = ((CommandFormBinding)binding).txtCommand;
        Intrinsics.checkNotNullExpressionValue("txtCommand", txtCommand);
        Logger.resetInput(txtCommand);
    }
    
    /**
     * visible true shows txtCancel and hides both commandLayout and enableDisable, and false does
     * the reverse. The input area and the radio choice therefore always share one visibility,
     * opposite to txtCancel.
     */
    @Override
    public final void setInputVisible(final boolean visible) {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final View txtCancel = ((CommandFormBinding)binding).txtCancel;
        Intrinsics.checkNotNullExpressionValue("txtCancel", txtCancel);
        txtCancel.setVisibility(visible ? 0 : 8);
        final ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        final View commandLayout = ((CommandFormBinding)binding2).commandLayout;
        Intrinsics.checkNotNullExpressionValue("commandLayout", commandLayout);
        commandLayout.setVisibility(visible ? 8 : 0);
        final ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        final View enableDisable = ((CommandFormBinding)binding3).enableDisable;
        Intrinsics.checkNotNullExpressionValue("enableDisable", enableDisable);
        enableDisable.setVisibility(visible ? 8 : 0);
    }
    
    /**
     * Returns the content of txtCommand with leading and trailing whitespace removed, or "" when
     * the text is null or empty. Whitespace-only text such as "   " also ends as "", and " 42 "
     * becomes "42"; confirm relies on this to treat blank input as empty.
     */
    public final String getCommandText() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final CharSequence text = ((CommandFormBinding)binding).txtCommand.getText();
        // The early exit matters because String.valueOf on a null CharSequence would produce the
        // four-letter string "null" rather than "".
        if (text == null || text.length() == 0) {
            return "";
        }
        final ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // The text is read from the field a second time here. StringsKt.trim strips whitespace at
        // both ends, the same way Kotlin's trim does.
        return StringsKt.trim(String.valueOf(((CommandFormBinding)binding2).txtCommand.getText())).toString();
    }
    
    /**
     * super.onViewCreated runs first so the base class finishes its setup before this method reads
     * binding and command. command must be non-null here, or getCfgRangeText throws.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        // The range label is filled through the range_unit format string, with the command's
        // configured range text and AppState.rangeUnit as its two arguments.
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((CommandFormBinding)binding).txtRange.setText((CharSequence)this.getString(com.renmebex.app.manager.worldfleetii.R.string.range_unit, new Object[]{this.command.getCfgRangeText(), AppState.rangeUnit}));
        final RadioGroup enableDisable;
        final ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        enableDisable = ((CommandFormBinding)binding2).enableDisable;
        Intrinsics.checkNotNullExpressionValue("enableDisable", enableDisable);
        // Attaches a DispatchLambda, built with tag 10 and this fragment, to the enable/disable
        // group through CheckBoxBinder. This happens here, after the binding exists, because the
        // listener cannot be bound earlier.
        CheckBoxBinder.bindListener(enableDisable, new DispatchLambda(10, this));
    }

    /** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
    public CommandFormFragment() {
    }

    /**
     * Passes the vehicle and command straight to BaseCommandFragment; this class keeps no other
     * constructor state.
     */
    public CommandFormFragment(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command) {
        super(vehicle, command);
    }
}
