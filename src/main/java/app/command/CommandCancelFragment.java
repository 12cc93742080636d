/*
 * Builds the form for a command whose value is fixed rather than typed. D inflates the command_8
 * layout, confirms that every required child view exists, and wraps them in a CommandCancelBinding
 * that it passes to bindRoot. The getters read controls back out of this.binding for
 * BaseCommandFragment, so that field must hold a CommandCancelBinding. confirm sends the constant
 * value "1". setInputVisible switches between the cancel note and the send-to-all checkbox, so
 * exactly one of the two is shown.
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

import bindings.CommandCancelBinding;

import viewutils.ViewFinder;

import checks.Intrinsics;

/// Fragment for a command that has no text input.
public final class CommandCancelFragment extends
        BaseCommandFragment {
    /** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
    public CommandCancelFragment() {
    }

    /**
     * vehicle and command go to the base, as in CommandInputFragment.
     */
    public CommandCancelFragment(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command) {
        // Both arguments go straight to BaseCommandFragment, and this class keeps no copy of
        // either.
        super(vehicle, command);
    }

    /// Returns a view for the UI layout for this fragment.
    ///
    /// [inflater]  Layout inflater object for this fragment.
    /// [container] Parent view that the fragment's UI should be attached to.
    @Override
    public final View D(
            final LayoutInflater inflater,
            final ViewGroup container) {
        // Only the inflater argument is null-checked. Inflation below uses getLayoutInflater()
        // instead, so a null inflater still throws even though it is never used.
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // attachToRoot is false, so the new tree is not added to container here. The layout's root
        // must be a ConstraintLayout, because it is cast to one when the binding is built.
        final View view =
            getLayoutInflater().inflate(R.layout.command_8, container, false);
        // Tracks the view being looked up so a missing one can be reported.
        int id = R.id.btn_apply;
        // Lookups run in a fixed order, and each one sets id before it searches. If a lookup
        // returns null, the nesting falls through to the throw at the end with that view's id
        // still in id. For example, if btn_apply is found but btn_cancel is not, id holds
        // btn_cancel and the message names it.
        final MaterialButton btnApply =
            (MaterialButton)ViewFinder.findView(view, R.id.btn_apply);
        if (btnApply != null) {
            id = R.id.btn_cancel;
            final MaterialButton btnCancel =
                (MaterialButton)ViewFinder.findView(view, R.id.btn_cancel);
            if (btnCancel != null) {
                // buttons_wrapper and command_form must exist but are not passed into the binding.
                // Removing either one from the layout still makes D throw.
                id = R.id.buttons_wrapper;
                final LinearLayoutCompat linearLayoutCompat =
                    (LinearLayoutCompat)ViewFinder.findView(view,
                        R.id.buttons_wrapper);
                if (linearLayoutCompat != null) {
                    id = R.id.cancel_last_command;
                    final MaterialCheckBox cancelLastCommand =
                        (MaterialCheckBox)ViewFinder.findView(view,
                            R.id.cancel_last_command);
                    if (cancelLastCommand != null) {
                        id = R.id.command_form;
                        final LinearLayoutCompat linearLayoutCompat2 =
                            (LinearLayoutCompat)ViewFinder.findView(view,
                                R.id.command_form);
                        if (linearLayoutCompat2 != null) {
                            id = R.id.content_wrapper;
                            final LinearLayoutCompat contentWrapper =
                                (LinearLayoutCompat)ViewFinder.findView(view,
                                    R.id.content_wrapper);
                            if (contentWrapper != null) {
                                id = R.id.error_panel;
                                final ErrorView errorView =
                                    (ErrorView)ViewFinder.findView(view,
                                        R.id.error_panel);
                                if (errorView != null) {
                                    id = R.id.progress_bar;
                                    final ProgressView progressView =
                                        (ProgressView)ViewFinder.findView(view,
                                            R.id.progress_bar);
                                    if (progressView != null) {
                                        id = R.id.send_to_all;
                                        final MaterialCheckBox sendToAll =
                                            (MaterialCheckBox)ViewFinder
                                               .findView(view,
                                                   R.id.send_to_all);
                                        if (sendToAll != null) {
                                            id = R.id.title;
                                            final MaterialTextView title =
                                                (MaterialTextView)ViewFinder
                                                    .findView(view,
                                                        R.id.title);
                                            if (title != null) {
                                                id = R.id.txt_cancel;
                                                final MaterialTextView txtCancel =
                                                    (MaterialTextView)
                                                        ViewFinder.findView(view,
                                                            R.id.txt_cancel);
                                                if (txtCancel != null) {
                                                    id =
                                                        R.id.txt_description;
                                                    final MaterialTextView
                                                            txtDescription =
                                                        (MaterialTextView)
                                                           ViewFinder.findView(
                                                               view,
                                                               R.id
                                                                   .txt_description);
                                                    if (txtDescription !=
                                                            null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. The root plus ten views go to
                                                        // CommandCancelBinding in the order of its
                                                        // constructor's parameters, and whatever bindRoot
                                                        // returns becomes D's result.
                                                        return bindRoot(
                                                            new
                                                                CommandCancelBinding(
                                                                (ConstraintLayout)
                                                                    view,
                                                                btnApply,
                                                                btnCancel,
                                                                cancelLastCommand,
                                                                contentWrapper,
                                                                errorView,
                                                                progressView,
                                                                sendToAll,
                                                                title,
                                                                txtCancel,
                                                                txtDescription));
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
        // getResourceName gives the full package:type/entry name of the view that was missing, so
        // the NullPointerException message points at the exact layout entry.
        final String s = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + s);
    }
    /// Button used for applying the command.
    ///
    /// Implementation of [BaseCommandFragment.getApplyButton].
    @Override
    public final MaterialButton getApplyButton() {
        // Every getter follows this pattern. The cast throws ClassCastException if this.binding
        // holds another binding type, and checkNotNull throws if it is null. The field read is
        // then checked again before it is returned.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialButton btnApply = binding.btnApply;
        Intrinsics.checkNotNullExpressionValue("btnApply", btnApply);
        return btnApply;
    }

    /// Button used for cancelling/closing modal popups.
    ///
    /// Implementation of [BaseCommandFragment.getCancelButton].
    @Override
    public final MaterialButton getCancelButton() {
        // btnCancel is the same instance that the btn_cancel lookup in D passed to the binding.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialButton btnCancel = binding.btnCancel;
        Intrinsics.checkNotNullExpressionValue("btnCancel", btnCancel);
        return btnCancel;
    }

    /// Checkbox that determines whether this command will cancel the last
    /// command sent to the device.
    ///
    /// Implementation of [BaseCommandFragment.getCancelLastCommand].
    @Override
    public final MaterialCheckBox getCancelLastCommand() {
        // Same cast and null checks as getApplyButton. A CommandInputBinding stored here would
        // fail the cast.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        // Comes from the cancel_last_command lookup in D.
        final MaterialCheckBox cancelLastCommand = binding.cancelLastCommand;
        Intrinsics.checkNotNullExpressionValue("cancelLastCommand", cancelLastCommand);
        return cancelLastCommand;
    }

    /// Wrapper around the layout's main content.
    ///
    /// Implementation of [BaseCommandFragment.getContentWrapper].
    @Override
    public final LinearLayoutCompat getContentWrapper() {
        // Returns the content_wrapper view. The command_form view is not reachable through any
        // getter because it was never bound.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final LinearLayoutCompat contentWrapper = binding.contentWrapper;
        Intrinsics.checkNotNullExpressionValue("contentWrapper", contentWrapper);
        return contentWrapper;
    }

    /// Panel that is displayed when an error occurs.
    ///
    /// Implementation of [BaseCommandFragment.getErrorPanel].
    @Override
    public final ErrorView getErrorPanel() {
        // The error_panel lookup in D guarantees this was non-null when the binding was built.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final ErrorView errorPanel = binding.errorPanel;
        Intrinsics.checkNotNullExpressionValue("errorPanel", errorPanel);
        return errorPanel;
    }

    /// Loading indicator.
    ///
    /// Implementation of [BaseCommandFragment.getProgressBar].
    @Override
    public final ProgressView getProgressBar() {
        // Same two-step check as the other getters: first the binding, then its progressBar field.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final ProgressView progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue("progressBar", progressBar);
        return progressBar;
    }

    /// Checkbox that determines whether the command should be sent to all.
    ///
    /// Implementation of [BaseCommandFragment.getSendToAll].
    @Override
    public final MaterialCheckBox getSendToAll() {
        // setInputVisible calls this getter to hide or show the checkbox, so it repeats the
        // binding checks on that path too.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialCheckBox sendToAll = binding.sendToAll;
        Intrinsics.checkNotNullExpressionValue("sendToAll", sendToAll);
        return sendToAll;
    }

    /// Text displayed with a description of this command.
    ///
    /// Implementation of [BaseCommandFragment.getTxtDescription].
    @Override
    public final MaterialTextView getTxtDescription() {
        // Reads txtDescription, the last view looked up in D.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialTextView txtDescription = binding.txtDescription;
        Intrinsics.checkNotNullExpressionValue("txtDescription", txtDescription);
        return txtDescription;
    }

    /// Text displayed with the title for this command.
    ///
    /// Implementation of [BaseCommandFragment.getTitle].
    @Override
    public final MaterialTextView getTitle() {
        // title is looked up just before txtCancel and txtDescription in D.
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialTextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue("title", title);
        return title;
    }

    /// Sends the command; the form has no input, so the value is "1" as in CommandFormSimple.
    @Override
    public final void confirm() {
        // The value does not depend on any view state, so confirm validates nothing before
        // sending.
        sendCommand("1");
    }

    /// Switches between the cancel text and the "send to all" checkbox.
    ///
    /// [showCancelText] Set to `true` to show the cancel text and hide
    /// "send to all".
    ///
    /// Implementation of [BaseCommandFragment.setInputVisible].
    @Override
    public final void setInputVisible(final boolean showCancelText) {
        final CommandCancelBinding binding =
            (CommandCancelBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final View txtCancel = binding.txtCancel;
        Intrinsics.checkNotNullExpressionValue("txtCancel", txtCancel);
        // In Android, visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives
        // up its layout space.
        txtCancel.setVisibility(showCancelText ? 0 : 8);
        // showCancelText ^ true is the negation of the flag, so the two views always end up in
        // opposite states. true shows txtCancel and hides sendToAll; false shows sendToAll and
        // hides txtCancel.
        getSendToAll().setVisibility(showCancelText ^ true ? 0 : 8);
    }
}
