/*
 * Builds the form for a command whose value is typed into an autocomplete field fed with the list
 * of drivers. D inflates command_9 and builds a CommandInputBinding once every required view is
 * found. onViewCreated then creates a DriverAdapter using the command's mode, attaches it and a
 * DriverItemClickListener to the input, fills the range text, and calls loadDrivers. loadDrivers
 * asks the ApiClient held in apiClient for the driver list, passing a ResponseCallback built with
 * this fragment. confirm trims the input and refuses a blank value unless cancel-last-command is
 * checked. onDestroyView drops the adapter and clears the client's cache.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.VehicleCommandModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;
import com.renmebex.app.manager.worldfleetii.R;

import java.lang.reflect.Type;

import bindings.CommandInputBinding;

import app.callbacks3.ResponseCallback;

import app.coroutines.context.Logger;

import app.lambdas.ProviderLambda;

import app.network.api.ApiClient;

import app.util.SynchronizedLazy;

import app.vehicle.state.VehicleStateFactory;

import strings.StringUtils;

import androidx.activity.StringConcat;

import drivers.DriverAdapter;
import j9.Mode;

import viewutils.ViewFinder;

import checks.Intrinsics;

import api.ApiConfig;
import api.ResponseTypes;

/// Fragment for a command with a text input that autocompletes from the
/// list of drivers.
public final class CommandInputFragment extends
        BaseCommandFragment {
    /**
     * Assigned 0 in the static initializer below rather than at the declaration.
     */
    public static final int FLAGS;
    /// Adapter for the list of drivers.
    public DriverAdapter driverAdapter;
    /**
     * Held in a SynchronizedLazy built from VehicleStateFactory.PREFERENCE_FACTORY. Every use
     * casts getValue() to ApiClient, so the factory must produce an ApiClient or the cast throws.
     */
    public final SynchronizedLazy apiClient = new
        SynchronizedLazy(VehicleStateFactory.PREFERENCE_FACTORY::invoke);

    static {
        FLAGS = 0;
    }

    /** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
    public CommandInputFragment() {
    }

    /**
     * vehicle and command go to BaseCommandFragment. onViewCreated later reads this.command and
     * calls getMode and getCfgRangeText on it, so it must be non-null by then.
     */
    public CommandInputFragment(
            final VehicleModel vehicle,
            final VehicleCommandModel command) {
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
        // Only the inflater parameter is null-checked. The layout is inflated through
        // getLayoutInflater(), not through the argument.
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // attachToRoot is false, so container only supplies layout parameters. The root is cast to
        // ConstraintLayout when the binding is built.
        final View view = getLayoutInflater().inflate(R.layout.command_9,
            container, false);
        // Tracks the view being looked up so a missing one can be reported.
        int id = R.id.btn_apply;
        // Each lookup first records its id. When one returns null, control drops out of the nested
        // ifs to the throw below with that id still set. For example, if input_value is missing,
        // every check before it passes and the message names input_value.
        final MaterialButton btnApply =
            (MaterialButton)ViewFinder.findView(view, R.id.btn_apply);
        if (btnApply != null) {
            id = R.id.btn_cancel;
            final MaterialButton btnCancel =
                (MaterialButton)ViewFinder.findView(view, R.id.btn_cancel);
            if (btnCancel != null) {
                // buttons_wrapper and command_form are required to be present but are not stored
                // in the binding.
                id = R.id.buttons_wrapper;
                final LinearLayoutCompat linearLayoutCompat =
                    (LinearLayoutCompat)ViewFinder
                        .findView(view, R.id.buttons_wrapper);
                if (linearLayoutCompat != null) {
                    id = R.id.cancel_last_command;
                    final MaterialCheckBox checkBox =
                        (MaterialCheckBox)ViewFinder
                            .findView(view, R.id.cancel_last_command);
                    if (checkBox != null) {
                        id = R.id.command_form;
                        final LinearLayoutCompat linearLayoutCompat2 =
                            (LinearLayoutCompat)ViewFinder
                                .findView(view, R.id.command_form);
                        if (linearLayoutCompat2 != null) {
                            id = R.id.content_wrapper;
                            final LinearLayoutCompat linearLayoutCompat3 =
                                (LinearLayoutCompat)ViewFinder
                                    .findView(view, R.id.content_wrapper);
                            if (linearLayoutCompat3 != null) {
                                id = R.id.error_panel;
                                final ErrorView errorView =
                                    (ErrorView)ViewFinder
                                        .findView(view, R.id.error_panel);
                                if (errorView != null) {
                                    // input_value is the autocomplete field. Its wrapper,
                                    // input_value_wrapper, is where confirm shows the empty-value
                                    // error and what setInputVisible hides.
                                    id = R.id.input_value;
                                    final MaterialAutoCompleteTextView
                                            materialAutoCompleteTextView =
                                        (MaterialAutoCompleteTextView)
                                            ViewFinder.findView(view,
                                            R.id.input_value);
                                    if (materialAutoCompleteTextView != null) {
                                        id = R.id.input_value_wrapper;
                                        final TextInputLayout textInputLayout =
                                            (TextInputLayout)ViewFinder
                                                .findView(view, R.id
                                                    .input_value_wrapper);
                                        if (textInputLayout != null) {
                                            id = R.id.progress_bar;
                                            final ProgressView progressView =
                                                (ProgressView)ViewFinder
                                                    .findView(view, R.id
                                                        .progress_bar);
                                            if (progressView != null) {
                                                id = R.id.send_to_all;
                                                final MaterialCheckBox
                                                        materialCheckBox =
                                                    (MaterialCheckBox)ViewFinder
                                                        .findView(view,
                                                            R.id.send_to_all);
                                                if (materialCheckBox != null) {
                                                    id = R.id.title;
                                                    final MaterialTextView title
                                                            =
                                                        (MaterialTextView)
                                                            ViewFinder.findView
                                                                (view, R.id
                                                                    .title);
                                                    if (title != null) {
                                                        id =
                                                            R.id.txt_cancel;
                                                        final MaterialTextView
                                                                txtCancel =
                                                            (MaterialTextView)
                                                                ViewFinder
                                                                    .findView
                                                                        (view,
                                                                            R.id
                                                                                .txt_cancel);
                                                        if (txtCancel != null) {
                                                            id =
                                                                R.id
                                                                    .txt_description;
                                                            final
                                                            MaterialTextView
                                                                    txtDescription
                                                                = (MaterialTextView)
                                                                    ViewFinder
                                                                        .findView
                                                                            (view,
                                                                                R.id
                                                                                    .txt_description);
                                                            if (txtDescription !=
                                                                    null) {
                                                                // txt_range is the last lookup. onViewCreated writes
                                                                // the range text into it when the command has one.
                                                                id =
                                                                    R.id
                                                                        .txt_range;
                                                                final
                                                                MaterialTextView
                                                                        txtRange =
                                                                    (MaterialTextView) ViewFinder.findView(view, R.id.txt_range);
                                                                if (txtRange !=
                                                                        null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The root and thirteen views are passed
                                                                    // in the order of the CommandInputBinding
                                                                    // constructor's parameters, and D returns what
                                                                    // bindRoot gives back.
                                                                    return bindRoot(new CommandInputBinding(
                                                                            (ConstraintLayout)
                                                                                view,
                                                                            btnApply,
                                                                            btnCancel,
                                                                            checkBox,
                                                                            linearLayoutCompat3,
                                                                            errorView,
                                                                            materialAutoCompleteTextView,
                                                                            textInputLayout,
                                                                            progressView,
                                                                            materialCheckBox,
                                                                            title,
                                                                            txtCancel,
                                                                            txtDescription,
                                                                            txtRange));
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
        // getResourceName turns the recorded id into its full package:type/entry name for the
        // NullPointerException message.
        final String s = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + s);
    }
    /// Releases the driver adapter and clears the API client.
    ///
    /// Called before the fragment instance's view is destroyed.
    ///
    /// Overrides [Fragment.onDestroyView].
    @Override
    public final void onDestroyView() {
        // super runs first, and then the adapter reference is dropped. DriverItemClickListener
        // calls checkNotNull on driverAdapter, so it throws if it fires before onViewCreated
        // creates a new adapter. The cache on the ApiClient obtained through apiClient is then
        // cleared.
        super.onDestroyView();
        driverAdapter = null;
        ((ApiClient)apiClient.getValue()).clearCache();
    }
    /// Binds a view instance for this fragment, sets up the driver
    /// autocomplete, and begins loading the list of drivers.
    ///
    /// [view]   Top-level view group for the fragment's UI.
    /// [bundle] Saved state object for the fragment.
    ///
    /// Overrides [Fragment.onViewCreated].
    @Override
    public final void onViewCreated(
            final View view,
            final Bundle bundle) {
        // The view argument is null-checked before the base class sees it.
        Intrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);

        // Each call replaces any earlier adapter with a new one built from requireContext(), which
        // throws IllegalStateException if the fragment is not attached.
        final DriverAdapter driverAdapter2 = driverAdapter =
            new DriverAdapter(requireContext());
        final VehicleCommandModel command =
            this.command;
        // The command's mode decides which driver field DriverItemClickListener copies into the
        // input. Ordinal 1 copies the phone number, 2 the permission code, and any other ordinal
        // the driver name. A null mode is rejected before it is stored on the adapter.
        final Mode mode = command.getMode();
        Intrinsics.checkNotNullParameter("<set-?>", mode);
        driverAdapter2.mode = mode;

        final MaterialAutoCompleteTextView inputValue =
            getInputValue();
        final DriverAdapter driverAdapter3 =
            driverAdapter;
        Intrinsics.checkNotNull(driverAdapter3);
        // The adapter is read back from the field and null-checked, then set as the dropdown
        // source. The click listener indexes driverAdapter.drivers with the clicked position, so
        // the positions the adapter shows must match that list.
        inputValue.setAdapter(driverAdapter3);
        getInputValue().setOnItemClickListener(
            new DriverItemClickListener(this));

        // b is true only when the range text has at least one character. For an empty range text,
        // txtRange keeps whatever text the layout gives it.
        boolean b = false;
        if (command.getCfgRangeText().length() > 0) {
            b = true;
        }
        if (b) {
            final CommandInputBinding binding =
                (CommandInputBinding)this.binding;
            Intrinsics.checkNotNull(binding);
            // The range text is passed as the format argument of string_with_branches. For
            // example, a range text of "1-100" is formatted into that string, and the result
            // replaces txtRange's text.
            final String string = getString(R.string
                .string_with_branches, command.getCfgRangeText());
            binding.txtRange.setText(string);
        }
        // The error panel's retry callback is set anew each time the view is created, using a
        // ProviderLambda that holds this fragment.
        getErrorPanel().retryCallback = new ProviderLambda(17,
            this)::invoke;

        // Loading starts last, after the adapter exists and the retry callback is in place.
        loadDrivers();
    }
    /// Button used for applying the command.
    ///
    /// Implementation of [BaseCommandFragment.getApplyButton].
    @Override
    public final MaterialButton getApplyButton() {
        // Like every getter here, this requires this.binding to be a non-null CommandInputBinding.
        // Otherwise the cast or checkNotNull throws.
        final CommandInputBinding binding =
            (CommandInputBinding)this.binding;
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
        final CommandInputBinding binding =
            (CommandInputBinding)this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialButton btnCancel = binding.btnCancel;
        Intrinsics.checkNotNullExpressionValue("btnCancel", btnCancel);
        return btnCancel;
    }

    /// Validates the input value and sends the command.
    ///
    /// Implementation of [BaseCommandFragment.confirm].
    @Override
    public final void confirm() {
        // When cancelLastCommand is checked, valid stays true and the trimmed text is sent even if
        // it is empty. When it is unchecked, whitespace-only input such as "   " sets the
        // empty_text error on the wrapper and nothing is sent.
        boolean valid = true;
        if (!getCancelLastCommand().isChecked()) {
            valid = true;
            // The blank test runs on the trimmed text, so spaces alone count as empty.
            if (StringUtils.isEmpty(StringUtils.trim(getInputValue()
                    .getText().toString()).toString())) {
                final CommandInputBinding binding = (CommandInputBinding)this.binding;
                Intrinsics.checkNotNull(binding);
                final TextInputLayout inputValueWrapper =
                    binding.inputValueWrapper;
                Intrinsics.checkNotNullExpressionValue("inputValueWrapper", inputValueWrapper);
                String s = getString(R.string.empty_text);
                // The error goes on the TextInputLayout wrapper, not on the inner autocomplete
                // field.
                inputValueWrapper.setError(s);
                valid = false;
            }
        }
        if (valid) {
            // The text is read and trimmed again at send time. An input of "  A12 " is therefore
            // sent as "A12".
            sendCommand(StringUtils.trim(getInputValue()
                .getText().toString()).toString());
        }
    }

    /// Checkbox that determines whether this command will cancel the last
    /// command sent to the device.
    ///
    /// Implementation of [BaseCommandFragment.getCancelLastCommand].
    @Override
    public final MaterialCheckBox getCancelLastCommand() {
        // Same cast-and-check pattern as getApplyButton. confirm calls this on every use to decide
        // whether blank input is allowed.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialCheckBox cancelLastCommand =
            binding.cancelLastCommand;
        Intrinsics.checkNotNullExpressionValue(
            "cancelLastCommand",
            cancelLastCommand);
        return cancelLastCommand;
    }

    /// Wrapper around the layout's main content.
    ///
    /// Implementation of [BaseCommandFragment.getContentWrapper].
    @Override
    public final LinearLayoutCompat getContentWrapper() {
        // Returns the bound content_wrapper view from D's lookup.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final LinearLayoutCompat contentWrapper =
            binding.contentWrapper;
        Intrinsics.checkNotNullExpressionValue("contentWrapper", contentWrapper);
        return contentWrapper;
    }

    /// Panel that is displayed when an error occurs.
    ///
    /// Implementation of [BaseCommandFragment.getErrorPanel].
    @Override
    public final ErrorView getErrorPanel() {
        // onViewCreated uses this getter to install the retry callback, so the binding must
        // already be stored when onViewCreated runs.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final ErrorView errorPanel =
            binding.errorPanel;
        Intrinsics.checkNotNullExpressionValue("errorPanel", errorPanel);
        return errorPanel;
    }

    /// Loading indicator.
    ///
    /// Implementation of [BaseCommandFragment.getProgressBar].
    @Override
    public final ProgressView getProgressBar() {
        // Reads progressBar, which D guaranteed non-null when the binding was built.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final ProgressView progressBar =
            binding.progressBar;
        Intrinsics.checkNotNullExpressionValue("progressBar", progressBar);
        return progressBar;
    }

    /// Checkbox that determines whether the command should be sent to all.
    ///
    /// Implementation of [BaseCommandFragment.getSendToAll].
    @Override
    public final MaterialCheckBox getSendToAll() {
        // Returns the send_to_all checkbox. In this form, setInputVisible never changes its
        // visibility.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialCheckBox sendToAll =
            binding.sendToAll;
        Intrinsics.checkNotNullExpressionValue("sendToAll", sendToAll);
        return sendToAll;
    }

    /// Text displayed with a description of this command.
    ///
    /// Implementation of [BaseCommandFragment.getTxtDescription].
    @Override
    public final MaterialTextView getTxtDescription() {
        // Reads txtDescription from the stored binding after the usual two checks.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialTextView txtDescription =
            binding.txtDescription;
        Intrinsics.checkNotNullExpressionValue("txtDescription", txtDescription);
        return txtDescription;
    }

    /// Text displayed with the title for this command.
    ///
    /// Implementation of [BaseCommandFragment.getTitle].
    @Override
    public final MaterialTextView getTitle() {
        // Returns the title view from the stored binding.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialTextView title =
            binding.title;
        Intrinsics.checkNotNullExpressionValue("title", title);
        return title;
    }

    /// Takes the focus off the text input and hides the keyboard, as the command is sent.
    ///
    /// Implementation of [BaseCommandFragment.clearInputFocus].
    @Override
    public final void clearInputFocus() {
        // The work is handed entirely to Logger.resetInput with the autocomplete field.
        // getInputValue throws first if the binding is missing.
        Logger.resetInput(getInputValue());
    }

    /// Switches between the cancel text and the text input.
    ///
    /// [showCancelText] Set to `true` to show the cancel text and hide the
    /// input.
    ///
    /// Implementation of [BaseCommandFragment.setInputVisible].
    @Override
    public final void setInputVisible(final boolean showCancelText) {
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final View txtCancel = binding.txtCancel;
        Intrinsics.checkNotNullExpressionValue("txtCancel", txtCancel);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so whichever view is hidden takes no
        // space.
        txtCancel.setVisibility(showCancelText ? 0 : 8);

        // The binding is cast and checked a second time for the wrapper. showCancelText ^ true is
        // the negated flag, so the cancel text and the input wrapper are always in opposite
        // states.
        final CommandInputBinding binding2 = (CommandInputBinding)this.binding;
        Intrinsics.checkNotNull(binding2);
        final View inputValueWrapper = binding2.inputValueWrapper;
        Intrinsics.checkNotNullExpressionValue("inputValueWrapper", inputValueWrapper);
        inputValueWrapper.setVisibility(showCancelText ^ true ? 0 : 8);
    }

    /// Text input for the command's value.
    public final MaterialAutoCompleteTextView getInputValue() {
        // DriverItemClickListener calls this too, both to set the chosen driver's text and to move
        // the cursor to its end.
        final CommandInputBinding binding =
            (CommandInputBinding)
                this.binding;
        Intrinsics.checkNotNull(binding);
        final MaterialAutoCompleteTextView inputValue =
            binding.inputValue;
        Intrinsics.checkNotNullExpressionValue("inputValue", inputValue);
        return inputValue;
    }

    /// Loads the list of available drivers from the server.
    public final void loadDrivers() {
        // getValue supplies the client held in apiClient. The ResponseCallback is built with this
        // fragment, so the outcome is handled with access to it.
        final ApiClient apiClient2 =
            (ApiClient)apiClient.getValue();
        final ResponseCallback callback =
            new ResponseCallback(
                this);
        // getClass() is called only for its effect of throwing NullPointerException if the client
        // is null.
        apiClient2.getClass();
        // The URL is built by joining ApiConfig.getBaseUrl() with "/Drivers" and then "/GetAll".
        final String url = StringConcat.join(
            StringConcat.join(
                ApiConfig.getBaseUrl(), "/Drivers"), "/GetAll");
        // driverListType supplies the Type the response is read as, and its value is null-checked
        // before the cast to Type.
        final Object value =
            ResponseTypes.driverListType.getValue();
        Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
        // enqueueGet receives the URL, the response Type and the callback. The callback, not this
        // method, deals with the outcome, so loadDrivers returns nothing.
        apiClient2.enqueueGet(
            url,
            (Type)value,
            callback);
    }
}
