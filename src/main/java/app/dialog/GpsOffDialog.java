/*
 * Two-button dialog with text from dialog_gps_off. D requires the apply, cancel, description and
 * title views but keeps only the root and the two buttons in a DualButtonPanelBinding. The base
 * class then wires those buttons to report through resultModel.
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

import app.binding.DualButtonPanelBinding;

public final class GpsOffDialog extends BaseDialog {

    @Override
    public final View D(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        View view = p().inflate(R.layout.dialog_gps_off, container, false);
        int id = R.id.btn_apply;
        final MaterialButton btnApply = ViewBindings.findChildViewById(view, id);
        if (btnApply != null) {
            final int id2 = R.id.btn_cancel;
            // dontAskAgain holds the btn_cancel view. It becomes the binding's rightButton and so
            // acts as the cancel button.
            final MaterialButton dontAskAgain = ViewBindings.findChildViewById(view, id2);
            if (dontAskAgain != null) {
                final int id3 = R.id.description;
                // isServiceEnable and label are the description and title views, checked for
                // presence only.
                final MaterialTextView isServiceEnable = ViewBindings.findChildViewById(view, id3);
                if (isServiceEnable != null) {
                    final int id4 = R.id.title;
                    final MaterialTextView label = ViewBindings.findChildViewById(view, id4);
                    if (label != null) {
                        DualButtonPanelBinding binding = new DualButtonPanelBinding(
                                (LinearLayoutCompat) view, btnApply, dontAskAgain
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
        // id is the first id whose lookup came back null, for example R.id.title when only the
        // title is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final MaterialButton getApplyButton() {
        DualButtonPanelBinding binding = (DualButtonPanelBinding) this.binding;
        // Throws once onDestroy has nulled the binding.
        Objects.requireNonNull(binding);
        MaterialButton btnApply = binding.leftButton;
        return btnApply;
    }

    @Override
    public final MaterialButton getCancelButton() {
        DualButtonPanelBinding binding = (DualButtonPanelBinding) this.binding;
        Objects.requireNonNull(binding);
        // Returns the btn_cancel view kept as rightButton.
        MaterialButton btnCancel = binding.rightButton;
        return btnCancel;
    }
}
