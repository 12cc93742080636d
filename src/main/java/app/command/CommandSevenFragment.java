/*
 * Builds and drives the form for one vehicle command, made of a slider and an enable/disable radio
 * pair. D inflates layout command_7, looks up each required child in a fixed order and wraps them
 * in a CommandSevenBinding, or throws a NullPointerException naming the first missing view. N runs
 * the base setup and then attaches a CheckBoxBinder handler to the radio group. confirm turns the
 * slider value and the enable choice into the string passed to sendCommand. Every method after D
 * casts the inherited binding field to CommandSevenBinding, so each needs that field to already
 * hold one.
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
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.CommandSevenBinding;

import app.lambdas.DispatchLambda;

import views.ViewFinder;

import binders.CheckBoxBinder;

public final class CommandSevenFragment extends BaseCommandFragment {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each lookup runs only if the one before it found its view, so the first null skips all later
     * lookups and falls through to the throw below. On success the return value is bindRoot's
     * result for the newly built binding.
     */
    @Override
    public View D(
            LayoutInflater inflater,
            ViewGroup container) {
        // All lookups below search inside this inflated view. Its root must be a ConstraintLayout,
        // or the cast when the binding is built throws ClassCastException.
        View view = p().inflate(R.layout.command_7, container, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.btn_apply;
        // A null from ViewFinder.findChildView counts as a missing view. A view of the wrong class
        // is not caught by the null checks; it fails this cast with a ClassCastException first.
        MaterialButton btnApply = (MaterialButton) ViewFinder.findChildView(view, R.id.btn_apply);
        if (btnApply != null) {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildView(view, R.id.btn_cancel);
            if (btnCancel != null) {
                id = R.id.btn_disable;
                // btn_disable must exist like every other view here, but confirm decides the
                // on/off value from btn_enable alone.
                RadioButton disable = (RadioButton) ViewFinder.findChildView(view, R.id.btn_disable);
                if (disable != null) {
                    id = R.id.btn_enable;
                    RadioButton enable = (RadioButton) ViewFinder.findChildView(view, R.id.btn_enable);
                    if (enable != null) {
                        id = R.id.buttons_wrapper;
                        LinearLayoutCompat buttonsWrapper = (LinearLayoutCompat) ViewFinder.findChildView(
                                view, R.id.buttons_wrapper);
                        if (buttonsWrapper != null) {
                            id = R.id.cancel_last_command;
                            MaterialCheckBox cancelLastCommand = (MaterialCheckBox) ViewFinder.findChildView(
                                    view, R.id.cancel_last_command);
                            if (cancelLastCommand != null) {
                                id = R.id.command_form;
                                LinearLayoutCompat commandForm = (LinearLayoutCompat) ViewFinder.findChildView(
                                        view, R.id.command_form);
                                if (commandForm != null) {
                                    id = R.id.content_wrapper;
                                    LinearLayoutCompat contentWrapper = (LinearLayoutCompat) ViewFinder.findChildView(
                                            view, R.id.content_wrapper);
                                    if (contentWrapper != null) {
                                        id = R.id.enableDisable;
                                        RadioGroup enableDisable = (RadioGroup) ViewFinder.findChildView(
                                                view, R.id.enableDisable);
                                        if (enableDisable != null) {
                                            id = R.id.error_panel;
                                            ErrorView errorPanel = (ErrorView) ViewFinder.findChildView(
                                                    view, R.id.error_panel);
                                            if (errorPanel != null) {
                                                id = R.id.progress_bar;
                                                ProgressView progressBar = (ProgressView) ViewFinder.findChildView(
                                                        view, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    id = R.id.send_to_all;
                                                    MaterialCheckBox sendToAll = (MaterialCheckBox) ViewFinder.findChildView(
                                                            view, R.id.send_to_all);
                                                    if (sendToAll != null) {
                                                        id = R.id.slider;
                                                        Slider slider = (Slider) ViewFinder.findChildView(
                                                                view, R.id.slider);
                                                        if (slider != null) {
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
                                                                        // Argument order must match the CommandSevenBinding
                                                                        // constructor. Swapping two views of the same type,
                                                                        // such as two of the MaterialTextViews, would still
                                                                        // compile but wire the wrong view to each field.
                                                                        return bindRoot(new CommandSevenBinding(
                                                                                (ConstraintLayout) view, btnApply, btnCancel, enable, cancelLastCommand, contentWrapper, enableDisable, errorPanel, progressBar, sendToAll, slider, txtTitle, txtCancel, txtDescription));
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
        // a missing slider gives a message ending in the resource name for id/slider, in Android's
        // package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The base setup runs first. Then the radio group and a DispatchLambda built from 11 and this
     * fragment go to CheckBoxBinder.bind, which needs the binding that D produced to be in place.
     */
    @Override
    public void N(View view, Bundle savedInstanceState) {
        super.N(view, savedInstanceState);
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        RadioGroup enableDisable = binding.enableDisable;
        CheckBoxBinder.bind(
                enableDisable, new DispatchLambda(11, this));
    }

    @Override
    public void confirm() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        // Slider values are floats, and the (int) cast in the payload truncates toward zero, so
        // 42.9 becomes 42 rather than 43.
        float level = binding.slider.getValue();
        binding = (CommandSevenBinding) this.binding;
        // Only btn_enable is read. If btn_disable is checked, or neither radio is checked, enabled
        // is false and the payload ends in 0. With the slider at 42.9 and enable checked, the
        // payload is "42,1".
        boolean enabled = binding.btnEnable.isChecked();
        // Payload is "<level>,<1 when enabled, else 0>".
        sendCommand((int) level + "," + (!enabled ? 0 : 1));
    }

    /**
     * Like the getters below, this casts binding again on every call rather than caching, so it
     * returns whatever view the current binding holds. If the binding field is null, the field
     * access throws NullPointerException.
     */
    @Override
    public ErrorView getErrorPanel() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        ErrorView errorPanel = binding.errorPanel;
        return errorPanel;
    }

    @Override
    public ProgressView getProgressBar() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        ProgressView progress = binding.progressBar;
        return progress;
    }

    @Override
    public MaterialTextView getTxtDescription() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        MaterialTextView txtDescription = binding.txtDescription;
        return txtDescription;
    }

    /**
     * Returns the view found under R.id.title, which D passes to the binding as txtTitle.
     */
    @Override
    public MaterialTextView getTitle() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        MaterialTextView title = binding.title;
        return title;
    }

    @Override
    public LinearLayoutCompat getContentWrapper() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        LinearLayoutCompat contentWrapper = binding.contentWrapper;
        return contentWrapper;
    }

    /**
     * Returns the cancel-last-command checkbox; getSendToAll below does the same for the
     * send-to-all checkbox, both taken from the binding.
     */
    @Override
    public MaterialCheckBox getCancelLastCommand() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        MaterialCheckBox cancelLastCommand = binding.cancelLastCommand;
        return cancelLastCommand;
    }

    @Override
    public MaterialCheckBox getSendToAll() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        MaterialCheckBox sendToAll = binding.sendToAll;
        return sendToAll;
    }

    /**
     * Apply and cancel buttons come straight from the binding; this class attaches no listener to
     * either.
     */
    @Override
    public MaterialButton getApplyButton() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        MaterialButton btnApply = binding.btnApply;
        return btnApply;
    }

    @Override
    public MaterialButton getCancelButton() {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        MaterialButton btnCancel = binding.btnCancel;
        return btnCancel;
    }

    /**
     * true shows the cancel text and hides both the slider and the radio group; false does the
     * reverse. GONE, unlike INVISIBLE, also frees the hidden views' space in the layout.
     */
    @Override
    public void setInputVisible(boolean inputVisible) {
        CommandSevenBinding binding = (CommandSevenBinding) this.binding;
        MaterialTextView txtCancel = binding.txtCancel;
        txtCancel.setVisibility(inputVisible ? View.VISIBLE : View.GONE);
        binding = (CommandSevenBinding) this.binding;
        Slider slider = binding.slider;
        // The slider and radio group use the negated flag, so within this method they are shown
        // exactly when txtCancel is hidden.
        slider.setVisibility(!inputVisible ? View.VISIBLE : View.GONE);
        binding = (CommandSevenBinding) this.binding;
        RadioGroup enableDisable = binding.enableDisable;
        enableDisable.setVisibility(!inputVisible ? View.VISIBLE : View.GONE);
    }

    /** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
    public CommandSevenFragment() {
    }

    /**
     * Passes the vehicle and command straight to the base constructor; this class keeps no copy of
     * either.
     */
    public CommandSevenFragment(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command) {
        super(vehicle, command);
    }
}
