/*
 * Builds a tracking-settings command form. It binds the layout's child views, checks the interval
 * inputs, and sends one comma-separated command string. D inflates the layout and looks up each
 * required child in a fixed order, then hands a CommandBinding to bindRoot, and it throws if any
 * child is absent. onViewCreated then fills the distance-range text and attaches an InputWatcher
 * to each of four text fields and to the radio group. confirm reads the same fields, scales them,
 * and passes the result to sendCommand. Every accessor reads through getBinding, so each one
 * assumes D has already produced the binding.
 */
package app.command;

import android.os.Bundle;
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
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.CommandBinding;
import app.coroutines.context.Logger;

import views.ViewFinder;

import state.AppState;

import binders.CheckBoxBinder;

import text.StringUtils;

/**
 * Command form whose overrides supply BaseCommandFragment with its buttons, panels and text views,
 * and with its confirm and visibility behaviour.
 */
public final class TrackingCommandFragment extends BaseCommandFragment {
    /**
     * Inflates the layout with attachToRoot false, then walks a nested chain of lookups, one level
     * for each required child, and builds the binding only if all of them are found.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.command_5, parent, false);
        // Id of the first required child that is missing, reported if binding fails
        int missingId = R.id.btn_apply;
        MaterialButton btnApply = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_apply);
        if (btnApply != null) {
            missingId = R.id.btn_cancel;
            MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
            if (btnCancel != null) {
                missingId = R.id.btn_disable;
                // The disable radio button is only checked for presence; it is not kept in the
                // binding, and its state is read later through btnEnable alone.
                if ((RadioButton) ViewFinder.findChildViewById(view, R.id.btn_disable) != null) {
                    missingId = R.id.btn_enable;
                    RadioButton btnEnable = (RadioButton) ViewFinder.findChildViewById(view, R.id.btn_enable);
                    if (btnEnable != null) {
                        missingId = R.id.buttons_wrapper;
                        // The buttons wrapper, like the scroll view further down, must exist, but
                        // no reference to it is stored.
                        if ((LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.buttons_wrapper) != null) {
                            missingId = R.id.cancel_last_command;
                            MaterialCheckBox cancelLastCommand = (MaterialCheckBox) ViewFinder.findChildViewById(view,
                                    R.id.cancel_last_command);
                            if (cancelLastCommand != null) {
                                missingId = R.id.content_wrapper;
                                LinearLayoutCompat contentWrapper = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                                        R.id.content_wrapper);
                                if (contentWrapper != null) {
                                    missingId = R.id.distance_interval;
                                    TextInputEditText distanceInterval = (TextInputEditText) ViewFinder.findChildViewById(view,
                                            R.id.distance_interval);
                                    if (distanceInterval != null) {
                                        missingId = R.id.distance_range;
                                        MaterialTextView distanceRange = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                R.id.distance_range);
                                        if (distanceRange != null) {
                                            missingId = R.id.enableDisable;
                                            RadioGroup enableDisable = (RadioGroup) ViewFinder.findChildViewById(view,
                                                    R.id.enableDisable);
                                            if (enableDisable != null) {
                                                missingId = R.id.error_panel;
                                                ErrorView errorPanel = (ErrorView) ViewFinder.findChildViewById(view,
                                                        R.id.error_panel);
                                                if (errorPanel != null) {
                                                    missingId = R.id.moving_interval;
                                                    TextInputEditText movingInterval = (TextInputEditText) ViewFinder
                                                            .findChildViewById(view, R.id.moving_interval);
                                                    if (movingInterval != null) {
                                                        missingId = R.id.progress_bar;
                                                        ProgressView progressBar = (ProgressView) ViewFinder
                                                                .findChildViewById(view, R.id.progress_bar);
                                                        if (progressBar != null) {
                                                            missingId = R.id.scroll_view;
                                                            if ((ScrollView) ViewFinder.findChildViewById(view,
                                                                    R.id.scroll_view) != null) {
                                                                missingId = R.id.send_to_all;
                                                                MaterialCheckBox sendToAll = (MaterialCheckBox) ViewFinder
                                                                        .findChildViewById(view, R.id.send_to_all);
                                                                if (sendToAll != null) {
                                                                    missingId = R.id.standing_interval;
                                                                    TextInputEditText standingInterval = (TextInputEditText) ViewFinder
                                                                            .findChildViewById(view, R.id.standing_interval);
                                                                    if (standingInterval != null) {
                                                                        missingId = R.id.title;
                                                                        MaterialTextView title = (MaterialTextView) ViewFinder
                                                                                .findChildViewById(view, R.id.title);
                                                                        if (title != null) {
                                                                            missingId = R.id.tracking_interval;
                                                                            TextInputEditText trackingInterval = (TextInputEditText) ViewFinder
                                                                                    .findChildViewById(view, R.id.tracking_interval);
                                                                            if (trackingInterval != null) {
                                                                                missingId = R.id.txt_cancel;
                                                                                MaterialTextView txtCancel = (MaterialTextView) ViewFinder
                                                                                        .findChildViewById(view, R.id.txt_cancel);
                                                                                if (txtCancel != null) {
                                                                                    missingId = R.id.txt_description;
                                                                                    MaterialTextView txtDescription = (MaterialTextView) ViewFinder
                                                                                            .findChildViewById(view, R.id.txt_description);
                                                                                    if (txtDescription != null) {
                                                                                        // Argument order must match the CommandBinding
                                                                                        // constructor. The root is cast to ConstraintLayout,
                                                                                        // so a layout with a different root type fails here
                                                                                        // with a ClassCastException.
                                                                                        return bindRoot(new CommandBinding((ConstraintLayout) view,
                                                                                                btnApply, btnCancel, btnEnable, cancelLastCommand,
                                                                                                contentWrapper, distanceInterval, distanceRange,
                                                                                                enableDisable, errorPanel, movingInterval,
                                                                                                progressBar, sendToAll, standingInterval, title,
                                                                                                trackingInterval, txtCancel, txtDescription));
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
            }
        }
        // Reached only when a lookup returned null. missingId was set just before that lookup, so
        // it names the first absent view: if btn_cancel is missing, the message ends with the
        // resource name for btn_cancel.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The range hint is formatted with the current AppState.distanceUnit, so the text follows
        // whatever unit is set when the view is created.
        getBinding(this).distanceRange.setText(getString(R.string.distance_interval_range, AppState.distanceUnit));
        TextInputEditText editText = getBinding(this).movingInterval;
        // Each watcher carries an index that identifies its source: 0 moving, 1 standing, 2
        // distance, 3 tracking, and 4 for the radio group below.
        Logger.addWatcher(editText, new InputWatcher(this, 0));
        TextInputEditText editText2 = getBinding(this).standingInterval;
        Logger.addWatcher(editText2, new InputWatcher(this, 1));
        TextInputEditText editText3 = getBinding(this).distanceInterval;
        Logger.addWatcher(editText3, new InputWatcher(this, 2));
        TextInputEditText editText4 = getBinding(this).trackingInterval;
        Logger.addWatcher(editText4, new InputWatcher(this, 3));
        RadioGroup radioGroup = getBinding(this).enableDisable;
        // The enable/disable group gets the same watcher class with index 4, registered as a
        // checked-change listener rather than as a text watcher.
        CheckBoxBinder.setOnCheckedChangeListener(radioGroup, new InputWatcher(this, 4));
    }

    /**
     * Returns the bound apply button; like every accessor here, it is valid only once D has
     * created the binding.
     */
    @Override
    public final MaterialButton getApplyButton() {
        MaterialButton materialButton = getBinding(this).btnApply;
        return materialButton;
    }

    /**
     * Returns the bound cancel button for the base class to use.
     */
    @Override
    public final MaterialButton getCancelButton() {
        MaterialButton materialButton = getBinding(this).btnCancel;
        return materialButton;
    }

    /**
     * Validates and sends the command. When tracking is enabled, all four fields must be
     * non-empty; when it is disabled, the values are still read and sent but not checked.
     */
    @Override
    public final void confirm() {
        // Acts as a flag: 1 means the inputs may be sent, 0 means at least one required field was
        // empty.
        int i;
        // Only the enabled state makes the interval fields required.
        if (getBinding(this).btnEnable.isChecked()) {
            TextInputEditText editText = getBinding(this).movingInterval;
            CharSequence text2 = editText.getText();
            // The moving field sets the flag either way. The later checks can only clear it, never
            // set it back to 1.
            if (text2 == null || text2.length() == 0) {
                editText.setError(getString(R.string.empty_text));
                i = 0;
            } else {
                i = 1;
            }
            TextInputEditText editText2 = getBinding(this).standingInterval;
            CharSequence text3 = editText2.getText();
            // Each field is checked on its own rather than stopping at the first failure, so every
            // empty field shows its own error at once.
            if (text3 == null || text3.length() == 0) {
                editText2.setError(getString(R.string.empty_text));
                i = 0;
            }
            TextInputEditText editText3 = getBinding(this).distanceInterval;
            CharSequence text4 = editText3.getText();
            if (text4 == null || text4.length() == 0) {
                editText3.setError(getString(R.string.empty_text));
                i = 0;
            }
            TextInputEditText editText4 = getBinding(this).trackingInterval;
            CharSequence text5 = editText4.getText();
            if (text5 == null || text5.length() == 0) {
                editText4.setError(getString(R.string.empty_text));
                i = 0;
            }
        } else {
            // With tracking disabled, the fields skip validation entirely.
            i = 1;
        }
        if (i != 0) {
            // The enabled state goes into the command as 1 or 0.
            int intValue = getBinding(this).btnEnable.isChecked() ? 1 : 0;
            TextInputEditText editText5 = getBinding(this).trackingInterval;
            // The tracking, moving and standing inputs are each multiplied by 60. For example, an
            // input of 2 becomes 120.
            int intValue2 = CheckBoxBinder.getIntValue(editText5) * 60;
            TextInputEditText editText6 = getBinding(this).movingInterval;
            int intValue3 = CheckBoxBinder.getIntValue(editText6) * 60;
            TextInputEditText editText7 = getBinding(this).standingInterval;
            int intValue4 = CheckBoxBinder.getIntValue(editText7) * 60;
            // Chooses the distance scaling from whether the unit text ends with "km".
            boolean endsWith$default = StringUtils.endsWith(AppState.distanceUnit, "km", true);
            TextInputEditText editText8 = getBinding(this).distanceInterval;
            // The kilometre path multiplies by 1000, so 3 becomes 3000. It is computed even when
            // the mile path wins.
            int intValue5 = CheckBoxBinder.getIntValue(editText8) * 1000;
            TextInputEditText editText9 = getBinding(this).distanceInterval;
            // Mile input is scaled by 1000 × 1.609344 and rounded up. For example, 2 gives
            // 3218.688, which becomes 3219. Large inputs can overflow int both here and in the
            // ×1000 and ×60 products.
            int milesValue = (int) Math.ceil(CheckBoxBinder.getIntValue(editText9) * 1000 * 1.609344);
            // A unit not ending in "km" takes the mile-scaled value.
            int distanceValue = !endsWith$default ? milesValue : intValue5;
            // Field order is moving, distance, enabled, standing, tracking. For moving 2, distance
            // 3 km, enabled, standing 10 and tracking 1, the string is "120,3000,1,600,60", which
            // is passed through formatCommand before sending.
            sendCommand(StringUtils.formatCommand(intValue3 + "," + distanceValue + "," + intValue + "," + intValue4 + "," + intValue2)
                    .toString());
        }
    }

    /**
     * Returns the checkbox for cancelling the last command.
     */
    @Override
    public final MaterialCheckBox getCancelLastCommand() {
        MaterialCheckBox materialCheckBox = getBinding(this).cancelLastCommand;
        return materialCheckBox;
    }

    /**
     * Returns the wrapper around the input fields, which setInputVisible also toggles.
     */
    @Override
    public final LinearLayoutCompat getContentWrapper() {
        LinearLayoutCompat linearLayoutCompat = getBinding(this).contentWrapper;
        return linearLayoutCompat;
    }

    /**
     * Returns the error panel from the binding.
     */
    @Override
    public final ErrorView getErrorPanel() {
        ErrorView errorView = getBinding(this).errorPanel;
        return errorView;
    }

    /**
     * Returns the progress view from the binding.
     */
    @Override
    public final ProgressView getProgressBar() {
        ProgressView progressView = getBinding(this).progressBar;
        return progressView;
    }

    /**
     * Returns the checkbox for sending to all.
     */
    @Override
    public final MaterialCheckBox getSendToAll() {
        MaterialCheckBox materialCheckBox = getBinding(this).sendToAll;
        return materialCheckBox;
    }

    /**
     * Returns the description text view.
     */
    @Override
    public final MaterialTextView getTxtDescription() {
        MaterialTextView materialTextView = getBinding(this).txtDescription;
        return materialTextView;
    }

    /**
     * Returns the title text view.
     */
    @Override
    public final MaterialTextView getTitle() {
        MaterialTextView materialTextView = getBinding(this).title;
        return materialTextView;
    }

    /**
     * Passes each of the four interval fields to Logger.resetInput, one after another.
     */
    @Override
    public final void clearInputFocus() {
        TextInputEditText editText = getBinding(this).movingInterval;
        Logger.resetInput(editText);
        TextInputEditText editText2 = getBinding(this).distanceInterval;
        Logger.resetInput(editText2);
        TextInputEditText editText3 = getBinding(this).trackingInterval;
        Logger.resetInput(editText3);
        TextInputEditText editText4 = getBinding(this).standingInterval;
        Logger.resetInput(editText4);
    }

    /**
     * Switches between the cancel message and the input controls: 0 is View.VISIBLE and 8 is
     * View.GONE.
     */
    @Override
    public final void setInputVisible(boolean z) {
        MaterialTextView materialTextView = getBinding(this).txtCancel;
        // The cancel text is shown when the flag is true.
        materialTextView.setVisibility(z ? 0 : 8);
        LinearLayoutCompat linearLayoutCompat = getBinding(this).contentWrapper;
        // z ^ true is the negation of z, so the inputs use the opposite visibility. For true, the
        // content wrapper and radio group become GONE; for false, they become VISIBLE.
        int visibility = z ^ true ? 0 : 8;
        linearLayoutCompat.setVisibility(visibility);
        RadioGroup radioGroup = getBinding(this).enableDisable;
        radioGroup.setVisibility(visibility);
    }

    /**
     * Casts the base class's binding field to CommandBinding. This assumes the field holds the
     * CommandBinding that D creates; any other type would throw a ClassCastException.
     */
    public static final CommandBinding getBinding(TrackingCommandFragment trackingCommandFragment) {
        return (CommandBinding) trackingCommandFragment.binding;
    }

    /** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
    public TrackingCommandFragment() {
    }

    /**
     * Creates the form for a given vehicle and command, both handed to the base class.
     */
    public TrackingCommandFragment(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command) {
        super(vehicle, command);
    }
}
