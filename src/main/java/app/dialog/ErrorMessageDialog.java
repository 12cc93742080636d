/*
 * Dialog showing an error text picked by string resource id. messageResId is written to the saved
 * state and read back in onCreate. N puts it on the description after the base class wires the
 * buttons. D inflates dialog_error_message and requires only the apply, cancel and description
 * views, with no title lookup.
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
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import app.binding.ErrorMessageDialogBinding;

public final class ErrorMessageDialog extends BaseDialog {

    /**
     * A string resource id; 0 leaves the description empty. A dialog that the system recreates
     * gets it back in onCreate.
     */
    public int messageResId;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no bundle, so the caller's value stays. On recreation the
        // saved value replaces it, and an absent key reads back as 0.
        if (savedInstanceState != null) {
            this.messageResId = savedInstanceState.getInt("messageResId");
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads; changing only one of them drops the message after
        // recreation.
        outState.putInt("messageResId", this.messageResId);
    }

    @Override
    public final View D(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = p().inflate(R.layout.dialog_error_message, container, false);
        // Three lookups instead of four. If only the description is missing, id becomes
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
                    ErrorMessageDialogBinding binding = new ErrorMessageDialogBinding(
                            (LinearLayoutCompat) view, btnApply, btnCancel, description
                    );
                    return bindRoot(binding);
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
        // super.N has already used the binding to wire the buttons.
        ErrorMessageDialogBinding binding = (ErrorMessageDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        // setText(int) resolves the id through the resources, so it is called only for a nonzero
        // id.
        if (this.messageResId != 0) {
            binding.description.setText(this.messageResId);
        }
    }

    @Override
    public final MaterialButton getApplyButton() {
        ErrorMessageDialogBinding binding = (ErrorMessageDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        // The btn_apply view, stored as leftButton.
        MaterialButton btnApply = binding.leftButton;
        return btnApply;
    }

    @Override
    public final MaterialButton getCancelButton() {
        ErrorMessageDialogBinding binding = (ErrorMessageDialogBinding) this.binding;
        Objects.requireNonNull(binding);
        // The btn_cancel view, stored as rightButton.
        MaterialButton btnCancel = binding.rightButton;
        return btnCancel;
    }
}
