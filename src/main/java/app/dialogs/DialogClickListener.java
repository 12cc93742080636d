/*
 * Handles clicks for a DayPickerDialog, chosen by kind: 0 closes the dialog, and any other value
 * reports the selected day.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import qb.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final DayPickerDialog dayPickerDialog;

    public DialogClickListener(DayPickerDialog dayPickerDialog, int i) {
        this.kind = i;
        this.dayPickerDialog = dayPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        DayPickerDialog dayPickerDialog = this.dayPickerDialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter("this$0", dayPickerDialog);
                // If mDialog was never set, the code throws an uninitialized-property exception
                // instead of dismissing.
                Dialog dialog = dayPickerDialog.mDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter("this$0", dayPickerDialog);
                String selectedDayTag = dayPickerDialog.getSelectedDayTag();
                // The tag must be a decimal integer string. Integer.parseInt throws
                // NumberFormatException otherwise, null included, and onDaySelected is then not
                // called.
                dayPickerDialog.onDaySelected(Integer.parseInt(selectedDayTag));
                return;
        }
    }
}
