/*
 * Builds and runs an interval command form for one vehicle. D inflates the layout and collects its
 * required views into a PanelHelper. onViewCreated fills in the distance range hint and attaches
 * input watchers to the three number fields and the enable/disable radio group. confirm checks the
 * fields and sends one comma-separated command string through sendCommand. The getters,
 * setInputVisible and clearInputFocus are overrides that read their views from that same
 * PanelHelper, so each of them depends on this.binding holding the object D built.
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
import com.renmebex.app.manager.worldfleetii.R;

import binding.PanelHelper;
import binders.CheckBoxBinder;
import finder.ViewFinder;
import app.coroutines.context.Logger;
import state.AppState;
import text.StringUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The form keeps no view references of its own; every view is read on demand from the PanelHelper
 * held in the inherited binding field.
 */
public final class CommandFormFragment2 extends BaseCommandFragment {

    /** Used when the system recreates the form; BaseCommandFragment.onCreate restores the rest. */
    public CommandFormFragment2() {
    }

    /**
     * Passes the vehicle and command straight to BaseCommandFragment; this subclass adds no fields
     * of its own.
     */
    public CommandFormFragment2(com.renmebex.app.manager.models.VehicleModel vehicle, com.renmebex.app.manager.models.VehicleCommandModel command) {
        super(vehicle, command);
    }

    @Override
    public final View D(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflates command_4 with the fragment's own inflater, not the layoutInflater argument,
        // and with attachToRoot false, so the view is not yet added to viewGroup.
        final View inflate = this.getLayoutInflater().inflate(R.layout.command_4, viewGroup, false);
        // h always holds the ID being looked up next, so the exception at the end names the first
        // missing view. For example, a layout without moving_interval fails with that resource
        // name, and the later views are never looked up.
        int h = R.id.btn_apply;
        final MaterialButton btnApply = (MaterialButton) ViewFinder.findChildView(inflate, R.id.btn_apply);
        if (btnApply != null) {
            h = R.id.btn_cancel;
            final MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildView(inflate, R.id.btn_cancel);
            if (btnCancel != null) {
                h = R.id.btn_disable;
                // btn_disable and buttons_wrapper must exist but are not kept, because confirm
                // reads the enabled state from btnEnable alone.
                if ((RadioButton) ViewFinder.findChildView(inflate, R.id.btn_disable) != null) {
                    h = R.id.btn_enable;
                    final RadioButton btnEnable = (RadioButton) ViewFinder.findChildView(inflate, R.id.btn_enable);
                    if (btnEnable != null) {
                        h = R.id.buttons_wrapper;
                        if ((LinearLayoutCompat) ViewFinder.findChildView(inflate, R.id.buttons_wrapper) != null) {
                            h = R.id.cancel_last_command;
                            final MaterialCheckBox cancelLastCommand = (MaterialCheckBox) ViewFinder.findChildView(inflate, R.id.cancel_last_command);
                            if (cancelLastCommand != null) {
                                h = R.id.command_form;
                                final LinearLayoutCompat commandForm = (LinearLayoutCompat) ViewFinder.findChildView(inflate, R.id.command_form);
                                if (commandForm != null) {
                                    h = R.id.content_wrapper;
                                    final LinearLayoutCompat contentWrapper = (LinearLayoutCompat) ViewFinder.findChildView(inflate, R.id.content_wrapper);
                                    if (contentWrapper != null) {
                                        h = R.id.distance_range;
                                        final MaterialTextView distanceRange = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.distance_range);
                                        if (distanceRange != null) {
                                            h = R.id.enableDisable;
                                            final RadioGroup enableDisable = (RadioGroup) ViewFinder.findChildView(inflate, R.id.enableDisable);
                                            if (enableDisable != null) {
                                                h = R.id.error_panel;
                                                final ErrorView errorPanel = (ErrorView) ViewFinder.findChildView(inflate, R.id.error_panel);
                                                if (errorPanel != null) {
                                                    h = R.id.interval_distance;
                                                    final TextInputEditText intervalDistance = (TextInputEditText) ViewFinder.findChildView(inflate, R.id.interval_distance);
                                                    if (intervalDistance != null) {
                                                        h = R.id.moving_interval;
                                                        final TextInputEditText movingInterval = (TextInputEditText) ViewFinder.findChildView(inflate, R.id.moving_interval);
                                                        if (movingInterval != null) {
                                                            h = R.id.progress_bar;
                                                            final ProgressView progressBar = (ProgressView) ViewFinder.findChildView(inflate, R.id.progress_bar);
                                                            if (progressBar != null) {
                                                                h = R.id.send_to_all;
                                                                final MaterialCheckBox sendToAll = (MaterialCheckBox) ViewFinder.findChildView(inflate, R.id.send_to_all);
                                                                if (sendToAll != null) {
                                                                    h = R.id.standing_interval;
                                                                    final TextInputEditText standingInterval = (TextInputEditText) ViewFinder.findChildView(inflate, R.id.standing_interval);
                                                                    if (standingInterval != null) {
                                                                        h = R.id.title;
                                                                        final MaterialTextView title = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.title);
                                                                        if (title != null) {
                                                                            h = R.id.txt_cancel;
                                                                            final MaterialTextView txtCancel = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.txt_cancel);
                                                                            if (txtCancel != null) {
                                                                                h = R.id.txt_description;
                                                                                final MaterialTextView txtDescription = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.txt_description);
                                                                                if (txtDescription != null) {
                                                                                    // The root, cast to ConstraintLayout, and the
                                                                                    // seventeen found views go into one PanelHelper,
                                                                                    // which is passed to bindRoot. A root of any other
                                                                                    // type fails here with a ClassCastException.
                                                                                    return this.bindRoot(new PanelHelper((ConstraintLayout) inflate,
                                                                                            btnApply, btnCancel, btnEnable, cancelLastCommand, commandForm,
                                                                                            contentWrapper, distanceRange, enableDisable, errorPanel,
                                                                                            intervalDistance, movingInterval, progressBar, sendToAll,
                                                                                            standingInterval, title, txtCancel, txtDescription));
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
        // Reached only when some lookup returned null. getResourceName turns h into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(h)));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The hint is formatted with the current AppState.distanceUnit, the same value confirm
        // uses to choose between kilometres and miles.
        final String distanceInterval_range = this.getString(R.string.distance_interval_range, AppState.distanceUnit);
        ((PanelHelper) this.binding).distanceRange.setText(distanceInterval_range);
        final PanelHelper panelHelper = (PanelHelper) this.binding;
        final TextInputEditText movingInterval2 = panelHelper.movingInterval;
        // Each text field gets its own InputValidator index: 0 for the moving interval, 1 for the
        // standing interval and 2 for the interval distance.
        Logger.watchText(movingInterval2, new InputValidator(this, 0));
        final PanelHelper panelHelper2 = (PanelHelper) this.binding;
        final TextInputEditText standingInterval2 = panelHelper2.standingInterval;
        Logger.watchText(standingInterval2, new InputValidator(this, 1));
        final PanelHelper panelHelper3 = (PanelHelper) this.binding;
        final TextInputEditText intervalDistance2 = panelHelper3.intervalDistance;
        Logger.watchText(intervalDistance2, new InputValidator(this, 2));
        final PanelHelper panelHelper4 = (PanelHelper) this.binding;
        final RadioGroup enableDisable2 = panelHelper4.enableDisable;
        // The radio group is watched for checked changes rather than text, using index 3.
        CheckBoxBinder.watchChecked(enableDisable2, new InputValidator(this, 3));
    }

    @Override
    public final MaterialButton getApplyButton() {
        // Like every getter below, this reads from the current binding. If binding is null, the
        // field access throws; if it holds another type, the cast throws.
        final MaterialButton btnApply = ((PanelHelper) this.binding).btnApply;
        return btnApply;
    }

    @Override
    public final MaterialButton getCancelButton() {
        final MaterialButton btnCancel = ((PanelHelper) this.binding).btnCancel;
        return btnCancel;
    }

    @Override
    public final void confirm() {
        final CharSequence text = ((PanelHelper) this.binding).movingInterval.getText();
        final CharSequence text2 = ((PanelHelper) this.binding).standingInterval.getText();
        final CharSequence text3 = ((PanelHelper) this.binding).intervalDistance.getText();
        // n starts as a validity flag. With enable checked, each empty field gets its own error
        // and forces n to 0, so all three errors show together instead of stopping at the first.
        // With disable checked, no field is checked.
        int n;
        if (((PanelHelper) this.binding).btnEnable.isChecked()) {
            if (text == null || text.length() == 0) {
                ((PanelHelper) this.binding).movingInterval.setError(this.getString(R.string.empty_text));
                n = 0;
            }
            else {
                n = 1;
            }
            if (text2 == null || text2.length() == 0) {
                ((PanelHelper) this.binding).standingInterval.setError(this.getString(R.string.empty_text));
                n = 0;
            }
            if (text3 == null || text3.length() == 0) {
                ((PanelHelper) this.binding).intervalDistance.setError(this.getString(R.string.empty_text));
                n = 0;
            }
        }
        else {
            n = 1;
        }
        // Nothing is sent while any required field is empty; the errors set above are the only
        // feedback.
        if (n != 0) {
            int n2;
            if (((PanelHelper) this.binding).btnEnable.isChecked()) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            // From here on, n is reused as the enabled flag sent in third position: 1 for enable,
            // 0 for disable.
            n = n2;
            // Intervals are sent in seconds, the distance in metres (from miles when the unit is not km).
            // A field left empty, as the hidden fields may be when disable is checked, counts as 0.
            final int movingInterval = (text.length() == 0 ? 0 : Integer.parseInt(String.valueOf(text))) * 60;
            final int standingInterval = (text2.length() == 0 ? 0 : Integer.parseInt(String.valueOf(text2))) * 60;
            // The third argument true is passed with the literal km. Any other unit goes down the
            // miles branch.
            final boolean y = StringUtils.areEqual(AppState.distanceUnit, "km", true);
            final int distance = text3.length() == 0 ? 0 : Integer.parseInt(String.valueOf(text3));
            final int intervalDistance = distance * 1000;
            // Miles are converted to metres and rounded up: 5 gives 5000 * 1.609344 = 8046.72,
            // sent as 8047. In km, 5 is sent as 5000. Both values are computed, but only one is
            // appended.
            final int ceil = (int) Math.ceil(distance * 1000 * 1.609344);
            // Field order is moving seconds, distance in metres, enabled flag, standing seconds.
            // For example, moving 3, distance 2 km, enable and standing 10 give 180,2000,1,600.
            final StringBuilder sb = new StringBuilder();
            sb.append(movingInterval);
            sb.append(',');
            if (!y) {
                n2 = ceil;
            }
            else {
                n2 = intervalDistance;
            }
            sb.append(n2);
            sb.append(',');
            sb.append(n);
            sb.append(',');
            sb.append(standingInterval);
            this.sendCommand(sb.toString());
        }
    }

    @Override
    public final MaterialCheckBox getCancelLastCommand() {
        final MaterialCheckBox cancelLastCommand = ((PanelHelper) this.binding).cancelLastCommand;
        return cancelLastCommand;
    }

    @Override
    public final LinearLayoutCompat getContentWrapper() {
        final LinearLayoutCompat contentWrapper = ((PanelHelper) this.binding).contentWrapper;
        return contentWrapper;
    }

    @Override
    public final ErrorView getErrorPanel() {
        final ErrorView errorPanel = ((PanelHelper) this.binding).errorPanel;
        return errorPanel;
    }

    @Override
    public final ProgressView getProgressBar() {
        final ProgressView progressBar = ((PanelHelper) this.binding).progressBar;
        return progressBar;
    }

    @Override
    public final MaterialCheckBox getSendToAll() {
        final MaterialCheckBox sendToAll = ((PanelHelper) this.binding).sendToAll;
        return sendToAll;
    }

    @Override
    public final MaterialTextView getTxtDescription() {
        final MaterialTextView txtDescription = ((PanelHelper) this.binding).txtDescription;
        return txtDescription;
    }

    @Override
    public final MaterialTextView getTitle() {
        final MaterialTextView title = ((PanelHelper) this.binding).title;
        return title;
    }

    @Override
    public final void clearInputFocus() {
        // Resets the same three text fields that onViewCreated watches, in the same order; the
        // radio group is left as it is.
        final TextInputEditText movingInterval = ((PanelHelper) this.binding).movingInterval;
        Logger.resetInput(movingInterval);
        final TextInputEditText standingInterval = ((PanelHelper) this.binding).standingInterval;
        Logger.resetInput(standingInterval);
        final TextInputEditText intervalDistance = ((PanelHelper) this.binding).intervalDistance;
        Logger.resetInput(intervalDistance);
    }

    @Override
    public final void setInputVisible(final boolean b) {
        // With b true, the enable/disable group and the form are hidden and txtCancel is shown;
        // with b false, the reverse. 0 and 8 are View.VISIBLE and View.GONE, so hidden views take
        // no layout space.
        final View enableDisable = ((PanelHelper) this.binding).enableDisable;
        final int n = 0;
        final boolean b2 = !b;
        enableDisable.setVisibility(b2 ? 0 : 8);
        final View commandForm = ((PanelHelper) this.binding).commandForm;
        commandForm.setVisibility(b2 ? 0 : 8);
        final View txtCancel = ((PanelHelper) this.binding).txtCancel;
        int visibility = n;
        if (!b) {
            visibility = 8;
        }
        txtCancel.setVisibility(visibility);
    }

    public static final PanelHelper getBinding(final CommandFormFragment2 commandFormFragment2) {
        // Static access to the same cast binding for code outside the instance; it returns null
        // when no binding is set.
        final ViewBinding current = commandFormFragment2.binding;
        return (PanelHelper) current;
    }
}
