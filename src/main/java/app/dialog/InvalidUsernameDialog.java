/*
 * Two-button dialog with fixed content from dialog_invalid_username. D confirms that apply,
 * cancel, description and title are present and keeps the root and the two buttons in a
 * ButtonRowBinding. The base class attaches the button listeners, and no text is set in code.
 */
package app.dialog;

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

import app.binding.ButtonRowBinding;

public final class InvalidUsernameDialog extends BaseDialog {

    @Override
    public final View D(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = p().inflate(R.layout.dialog_invalid_username, container, false);
        // Each successful lookup nests one level deeper, and a failure leaves id on the missing
        // view. For example, an absent btn_cancel sets id to R.id.btn_cancel before the throw.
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
                        // The root must be a LinearLayoutCompat for this cast; description and
                        // title are not kept.
                        ButtonRowBinding binding = new ButtonRowBinding(
                                (LinearLayoutCompat) view, btnApply, btnCancel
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
        // getResourceName turns the id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final MaterialButton getApplyButton() {
        ButtonRowBinding binding = (ButtonRowBinding) this.binding;
        Objects.requireNonNull(binding);
        // leftButton is btn_apply, and the base class attaches the accept action to it.
        MaterialButton btnApply = binding.leftButton;
        return btnApply;
    }

    @Override
    public final MaterialButton getCancelButton() {
        ButtonRowBinding binding = (ButtonRowBinding) this.binding;
        Objects.requireNonNull(binding);
        // rightButton is btn_cancel, wired as the cancel action.
        MaterialButton btnCancel = binding.rightButton;
        return btnCancel;
    }
}
