/*
 * Click handler used for both dialog buttons: action 0 calls the dialog's confirm, and any other
 * value takes the cancel path.
 */
package app.dialog;

import android.view.View;

import com.renmebex.app.manager.models.DialogResultModel;

import kotlin.jvm.functions.Function1;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final BaseDialog dialog;

    public DialogButtonListener(final BaseDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // 0 is the apply button, any other value the cancel button
        switch (action) {
            case 0 -> {
                dialog.confirm();
            }
            default -> {
                // Mirrors BaseDialog.confirm with the flag false, so the listener, if set, sees
                // accepted false before the dismiss.
                final DialogResultModel resultModel = this.dialog.resultModel;
                resultModel.setAccepted(false);
                Function1 resultListener = this.dialog.resultListener;
                if (resultListener != null) {
                    resultListener.invoke(resultModel);
                }
                this.dialog.dismiss();
            }
        }
    }
}
