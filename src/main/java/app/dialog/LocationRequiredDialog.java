/*
 * Two-button dialog with a checkbox, inflated from dialog_location_required. It mirrors
 * LocationDeniedDialog: D checks apply, cancel, description, isNeverAskAgain and title, and stores
 * the buttons and checkbox in a LocationRequiredDialogBinding. After the base wiring, N passes the
 * checkbox to CheckBoxBinder, here with DispatchFunction.PREFS_PUT_ACTIVE.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import app.binding.LocationRequiredDialogBinding;
import app.state.DispatchFunction;
import binders.CheckBoxBinder;

public final class LocationRequiredDialog extends BaseDialog {

    @Override
    public final View D(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = p().inflate(R.layout.dialog_location_required, container, false);
        // Lookups go apply, cancel, description, checkbox, title, and id ends on the first one
        // missing. For example, id is R.id.title if the other four exist but the title does not.
        int id = R.id.btn_apply;
        final MaterialButton btnApply = ViewBindings.findChildViewById(view, id);
        if (btnApply != null) {
            final int id2 = R.id.btn_cancel;
            final MaterialButton btnCancel = ViewBindings.findChildViewById(view, id2);
            if (btnCancel != null) {
                final int id3 = R.id.description;
                final MaterialTextView description = ViewBindings.findChildViewById(view, id3);
                if (description != null) {
                    final int id4 = R.id.isNeverAskAgain;
                    final MaterialCheckBox isNeverAskAgain = ViewBindings.findChildViewById(view, id4);
                    if (isNeverAskAgain != null) {
                        final int id5 = R.id.title;
                        final MaterialTextView title = ViewBindings.findChildViewById(view, id5);
                        if (title != null) {
                            // The root must be a LinearLayoutCompat. The checkbox is stored for N,
                            // while description and title are only verified.
                            LocationRequiredDialogBinding binding = new LocationRequiredDialogBinding(
                                    (LinearLayoutCompat) view, btnApply, btnCancel, isNeverAskAgain
                            );
                            return bindRoot(binding);
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Builds the message from the missing view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void N(@NonNull final View view,
                  @Nullable final Bundle savedInstanceState) {
        // The buttons are wired by super.N before the checkbox is handed on; both depend on the
        // binding from D.
        super.N(view, savedInstanceState);
        LocationRequiredDialogBinding binding = (LocationRequiredDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        MaterialCheckBox isNeverAskAgain = binding.isNeverAskAgain;
        // Passes PREFS_PUT_ACTIVE here, where LocationDeniedDialog passes PREFS_PUT_DISABLED; the
        // checkbox setup is otherwise the same.
        CheckBoxBinder.bind(isNeverAskAgain, DispatchFunction.PREFS_PUT_ACTIVE);
    }

    @Override
    public final MaterialButton getApplyButton() {
        LocationRequiredDialogBinding binding = (LocationRequiredDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        // Returns the btn_apply view.
        MaterialButton btnApply = binding.leftButton;
        return btnApply;
    }

    @Override
    public final MaterialButton getCancelButton() {
        LocationRequiredDialogBinding binding = (LocationRequiredDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        // Returns the btn_cancel view.
        MaterialButton btnCancel = binding.rightButton;
        return btnCancel;
    }
}
