package app.recenttrips;

import android.view.View;

import app.dialogs.DayPickerDialog;

/**
 * Buttons of the day chooser of the recent trips: kind 0 closes it, any other kind applies the
 * checked day.
 */
public final class RecentDialogClickListener implements View.OnClickListener {
    public final DayPickerDialog dialog;
    public final int kind;

    public RecentDialogClickListener(DayPickerDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.getMDialog().dismiss();
        } else {
            dialog.onDaySelected(Integer.parseInt(dialog.getSelectedDayTag()));
        }
    }
}
