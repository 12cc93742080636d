package listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import app.coroutines.context.Logger;
import app.ui.report.ReportView;

import com.renmebex.app.manager.views.add_fuel_view.AddFuelView;
import com.renmebex.app.manager.views.report_range_button.ReportRangeButtonView;

import java.util.Calendar;

/**
 * Click listener built with (owner, kind[, button]). On a report row it selects the clicked range
 * button. On the add fuel form kind 1 (the date button) opens the date picker and kind 0 (the time
 * button) a time picker that writes the picked time back to the button.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object button;

    public ClickListener(Object owner, int kind) {
        this(owner, kind, null);
    }

    public ClickListener(Object owner, int kind, Object button) {
        this.owner = owner;
        this.kind = kind;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof ReportView) {
            ReportView.selectRange((ReportView) owner, (ReportRangeButtonView) button);
            return;
        }
        AddFuelView view = (AddFuelView) owner;
        if (kind == 1) {
            AddFuelView.submitFuel(view);
            return;
        }
        TextView timeButton = AddFuelView.accessBinding(view).fldAddFuelTime;
        Calendar time = Calendar.getInstance();
        String[] parts = timeButton.getText().toString().split(":");
        if (parts.length == 2) {
            time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            time.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        }
        new TimePickerDialog(view.getContext(), (picker, hour, minute) -> {
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            timeButton.setText(Logger.formatTime(time, -1));
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
    }
}
