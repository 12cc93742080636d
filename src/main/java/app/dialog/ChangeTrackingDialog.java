/*
 * Two-button dialog whose description names an old and a new vehicle. D inflates
 * dialog_change_tracking, checks its four views and stores a ChangeTrackingDialogBinding. After
 * the base class wires the buttons, N formats the message from both vehicles' display names.
 * Callers assign oldVehicle and newVehicle before the view is created.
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
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import app.binding.ChangeTrackingDialogBinding;

public final class ChangeTrackingDialog extends BaseDialog {

    /**
     * Both must be set for the message to be written. Neither goes into the saved state, so a
     * recreated dialog has both null and keeps the layout's own description text.
     */
    public VehicleModel oldVehicle;
    public VehicleModel newVehicle;

    @Override
    public final View D(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = p().inflate(R.layout.dialog_change_tracking, container, false);
        // Lookups run apply, cancel, description, title, and id moves to the first view that is
        // missing. For example, with both buttons present but no description, id becomes
        // R.id.description and the exception names it.
        int id = R.id.btn_apply;
        final MaterialButton btnApply = ViewBindings.findChildViewById(view, id);
        if (btnApply != null) {
            final int id2 = R.id.btn_cancel;
            final MaterialButton btnCancel = ViewBindings.findChildViewById(view, id2);
            if (btnCancel != null) {
                final int id3 = R.id.description;
                final MaterialTextView description = ViewBindings.findChildViewById(view, id3);
                if (description != null) {
                    final int id4 = R.id.title;
                    final MaterialTextView title = ViewBindings.findChildViewById(view, id4);
                    if (title != null) {
                        // The title must exist but is not kept. The root is cast to
                        // LinearLayoutCompat, so a different root type throws ClassCastException.
                        ChangeTrackingDialogBinding binding = new ChangeTrackingDialogBinding(
                                (LinearLayoutCompat) view, btnApply, btnCancel, description
                        );
                        return bindRoot(binding);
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void N(@NonNull final View view,
                  @Nullable final Bundle savedInstanceState) {
        super.N(view, savedInstanceState);
        VehicleModel oldVehicle = this.oldVehicle;
        VehicleModel newVehicle = this.newVehicle;
        // With either vehicle unset, the description stays as inflated rather than calling
        // getDisplayName on null.
        if (oldVehicle != null && newVehicle != null) {
            ChangeTrackingDialogBinding binding = (ChangeTrackingDialogBinding) this.binding;
            Objects.requireNonNull(binding);
            // The old name is the first format argument and the new name is the second.
            String message = getString(R.string.change_tracking_vehicle, oldVehicle.getDisplayName(), newVehicle.getDisplayName());
            binding.description.setText(message);
        }
    }

    @Override
    public final MaterialButton getApplyButton() {
        ChangeTrackingDialogBinding binding = (ChangeTrackingDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        // leftButton is the btn_apply view, which the base class wires to confirm.
        MaterialButton btnApply = binding.leftButton;
        return btnApply;
    }

    @Override
    public final MaterialButton getCancelButton() {
        ChangeTrackingDialogBinding binding = (ChangeTrackingDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        MaterialButton btnCancel = binding.rightButton;
        return btnCancel;
    }
}
