/*
 * Builds and drives the form for one vehicle command made of a text field and a range label. D
 * inflates layout command_6, looks up each required child in a fixed order and wraps them in a
 * CommandSixBinding, or throws a NullPointerException naming the first missing view. N runs the
 * base setup, fills the range label from the command's configured range and the odometer unit, and
 * sets a click listener on the apply button. clearInputFocus hands the text field to
 * Logger.resetInput, and setInputVisible switches between the cancel text and the input rows. Each
 * method after D casts the inherited binding field to CommandSixBinding, so each needs that field
 * to already hold one.
 */
package app.command;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.CommandSixBinding;

import state.AppState;

import app.coroutines.context.Logger;

import views.ViewFinder;

public final class CommandSixFragment extends BaseCommandFragment {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each lookup runs only if the one before it found its view, so the first null skips all later
     * lookups and falls through to the throw below. On success the return value is bindRoot's
     * result for the new binding.
     */
    @Override
    public View D(
            LayoutInflater inflater,
            ViewGroup container) {
        // All lookups below search inside this inflated view. Its root must be a ConstraintLayout,
        // or the cast when the binding is built throws ClassCastException.
        View view = p().inflate(R.layout.command_6, container, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.btn_apply;
        // A null from ViewFinder.findChildView counts as a missing view. A view of the wrong class
        // is not caught by the null checks; it fails this cast with a ClassCastException first.
        MaterialButton btnApply = (MaterialButton) ViewFinder.findChildView(view, R.id.btn_apply);
        if (btnApply != null) {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildView(view, R.id.btn_cancel);
            if (btnCancel != null) {
                id = R.id.buttons_wrapper;
                LinearLayoutCompat buttonsWrapper = (LinearLayoutCompat) ViewFinder.findChildView(
                        view, R.id.buttons_wrapper);
                if (buttonsWrapper != null) {
                    id = R.id.cancel_last_command;
                    MaterialCheckBox cancelLastCommand = (MaterialCheckBox) ViewFinder.findChildView(
                            view, R.id.cancel_last_command);
                    if (cancelLastCommand != null) {
                        // The text field shares the name command_6 with the layout but is looked
                        // up by its own view ID.
                        id = R.id.command_6;
                        TextInputEditText command6 = (TextInputEditText) ViewFinder.findChildView(
                                view, R.id.command_6);
                        if (command6 != null) {
                            id = R.id.command_form;
                            LinearLayoutCompat commandForm = (LinearLayoutCompat) ViewFinder.findChildView(
                                    view, R.id.command_form);
                            if (commandForm != null) {
                                id = R.id.content_wrapper;
                                LinearLayoutCompat contentWrapper = (LinearLayoutCompat) ViewFinder.findChildView(
                                        view, R.id.content_wrapper);
                                if (contentWrapper != null) {
                                    id = R.id.error_panel;
                                    ErrorView errorPanel = (ErrorView) ViewFinder.findChildView(
                                            view, R.id.error_panel);
                                    if (errorPanel != null) {
                                        id = R.id.progress_bar;
                                        ProgressView progressBar = (ProgressView) ViewFinder.findChildView(
                                                view, R.id.progress_bar);
                                        if (progressBar != null) {
                                            id = R.id.range_layout;
                                            LinearLayoutCompat rangeLayout = (LinearLayoutCompat) ViewFinder.findChildView(
                                                    view, R.id.range_layout);
                                            if (rangeLayout != null) {
                                                id = R.id.send_to_all;
                                                MaterialCheckBox sendToAll = (MaterialCheckBox) ViewFinder.findChildView(
                                                        view, R.id.send_to_all);
                                                if (sendToAll != null) {
                                                    id = R.id.title;
                                                    MaterialTextView txtTitle = (MaterialTextView) ViewFinder.findChildView(
                                                            view, R.id.title);
                                                    if (txtTitle != null) {
                                                        id = R.id.txt_cancel;
                                                        MaterialTextView txtCancel = (MaterialTextView) ViewFinder.findChildView(
                                                                view, R.id.txt_cancel);
                                                        if (txtCancel != null) {
                                                            id = R.id.txt_description;
                                                            MaterialTextView txtDescription = (MaterialTextView) ViewFinder.findChildView(
                                                                    view, R.id.txt_description);
                                                            if (txtDescription != null) {
                                                                id = R.id.txt_layout;
                                                                LinearLayoutCompat txtLayout = (LinearLayoutCompat) ViewFinder.findChildView(
                                                                        view, R.id.txt_layout);
                                                                if (txtLayout != null) {
                                                                    id = R.id.txt_range;
                                                                    MaterialTextView txtRange = (MaterialTextView) ViewFinder.findChildView(
                                                                            view, R.id.txt_range);
                                                                    if (txtRange != null) {
                                                                        // Argument order must match the CommandSixBinding
                                                                        // constructor. Several arguments share a type, such
                                                                        // as the MaterialTextViews and the
                                                                        // LinearLayoutCompats, so a swap would compile but
                                                                        // wire the wrong view to each field.
                                                                        return bindRoot(new CommandSixBinding(
                                                                                (ConstraintLayout) view, btnApply, btnCancel, cancelLastCommand, command6, contentWrapper, errorPanel, progressBar, rangeLayout, sendToAll, txtTitle, txtCancel, txtDescription, txtLayout, txtRange));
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
        // Reached only when a lookup returned null, and id then holds that view's ID. For example,
        // a missing range label gives a message ending in the resource name for id/txt_range, in
        // Android's package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The base setup must run first; after it, the range label text and the apply listener are set
     * in that order.
     */
    @Override
    public void N(View view, Bundle savedInstanceState) {
        super.N(view, savedInstanceState);
        CommandSixBinding f6 = (CommandSixBinding) binding;
        // The range label comes from R.string.odometer_range, with the command's configured range
        // text and AppState.odometerUnit as its format arguments.
        String string = getString(
                R.string.odometer_range,
                command.getCfgRangeText(),
                AppState.odometerUnit);
        // The label is set once here. A later change to the command's range or to
        // AppState.odometerUnit is not shown until N runs again.
        f6.txtRange.setText(string);
        MaterialButton btnApply = getApplyButton();
        // setOnClickListener keeps only one listener, so any listener set earlier on the apply
        // button, including by super.N, is replaced by this m_2 instance built from 11 and this
        // fragment.
        btnApply.setOnClickListener(new com.google.android.material.datepicker.m_2(11, this));
    }

    /**
     * Like the getters below, this casts binding again on every call rather than caching, so it
     * returns whatever view the current binding holds. If the binding field is null, the field
     * access throws NullPointerException.
     */
    @Override
    public ErrorView getErrorPanel() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        ErrorView errorPanel = f6.errorPanel;
        return errorPanel;
    }

    @Override
    public ProgressView getProgressBar() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        ProgressView progress = f6.progressBar;
        return progress;
    }

    @Override
    public MaterialTextView getTxtDescription() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        MaterialTextView txtDescription = f6.txtDescription;
        return txtDescription;
    }

    /**
     * Returns the view found under R.id.title, which D passes to the binding as txtTitle.
     */
    @Override
    public MaterialTextView getTitle() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        MaterialTextView title = f6.title;
        return title;
    }

    @Override
    public LinearLayoutCompat getContentWrapper() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        LinearLayoutCompat contentWrapper = f6.contentWrapper;
        return contentWrapper;
    }

    /**
     * Returns the cancel-last-command checkbox; getSendToAll below does the same for the
     * send-to-all checkbox, both taken from the binding.
     */
    @Override
    public MaterialCheckBox getCancelLastCommand() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        MaterialCheckBox cancelLastCommand = f6.cancelLastCommand;
        return cancelLastCommand;
    }

    @Override
    public MaterialCheckBox getSendToAll() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        MaterialCheckBox sendToAll = f6.sendToAll;
        return sendToAll;
    }

    /**
     * Returns the same apply button that N gave its click listener.
     */
    @Override
    public MaterialButton getApplyButton() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        MaterialButton btnApply = f6.btnApply;
        return btnApply;
    }

    @Override
    public MaterialButton getCancelButton() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        MaterialButton btnCancel = f6.btnCancel;
        return btnCancel;
    }

    /**
     * Hands the command_6 text field to Logger.resetInput; no other view in this form is passed
     * there.
     */
    @Override
    public void clearInputFocus() {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        TextInputEditText command6 = f6.command6;
        Logger.resetInput(command6);
    }

    /**
     * true shows the cancel text and hides both the text-field row and the range row; false does
     * the reverse. GONE, unlike INVISIBLE, also frees the hidden views' space in the layout.
     */
    @Override
    public void setInputVisible(boolean inputVisible) {
        CommandSixBinding f6 = (CommandSixBinding) binding;
        MaterialTextView txtCancel = f6.txtCancel;
        txtCancel.setVisibility(inputVisible ? View.VISIBLE : View.GONE);
        f6 = (CommandSixBinding) binding;
        LinearLayoutCompat txtLayout = f6.txtLayout;
        // The text-field row and range row use the negated flag, so within this method they are
        // shown exactly when txtCancel is hidden.
        txtLayout.setVisibility(!inputVisible ? View.VISIBLE : View.GONE);
        f6 = (CommandSixBinding) binding;
        LinearLayoutCompat rangeLayout = f6.rangeLayout;
        rangeLayout.setVisibility(!inputVisible ? View.VISIBLE : View.GONE);
    }

    /** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
    public CommandSixFragment() {
    }

    /**
     * Passes the vehicle and command straight to the base constructor. N later reads the range
     * text through the inherited command field.
     */
    public CommandSixFragment(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command) {
        super(vehicle, command);
    }
}
