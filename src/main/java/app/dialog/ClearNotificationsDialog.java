/*
 * Two-button dialog with fixed text from dialog_clear_notifications. D checks that apply, cancel,
 * description and title exist, keeps the root and both buttons in a DualButtonBinding, and leaves
 * all wiring to the base class. It sets no text of its own and reports the choice through
 * resultListener.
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

import app.binding.DualButtonBinding;

public final class ClearNotificationsDialog extends BaseDialog {

    @Override
    public final View D(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = p().inflate(R.layout.dialog_clear_notifications, container, false);
        // id starts as btn_apply and is replaced by each later id that fails, so the message names
        // the first missing view. When all four views are found, the method returns before
        // reaching the throw.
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
                        // description and title are checked for presence only.
                        DualButtonBinding binding = new DualButtonBinding(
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final MaterialButton getApplyButton() {
        DualButtonBinding binding = (DualButtonBinding) this.binding;
        // requireNonNull throws if D has not bound the view yet or if onDestroy has cleared it.
        Objects.requireNonNull(binding);
        MaterialButton btnApply = binding.leftButton;
        return btnApply;
    }

    @Override
    public final MaterialButton getCancelButton() {
        DualButtonBinding binding = (DualButtonBinding) this.binding;
        Objects.requireNonNull(binding);
        // rightButton is the view found under btn_cancel.
        MaterialButton btnCancel = binding.rightButton;
        return btnCancel;
    }
}
