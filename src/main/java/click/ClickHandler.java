/*
 * One listener class serves three views, and the kind given at construction picks the branch in
 * onClick. Every branch reads the activity's form binding only when clicked, so activity.binding
 * must be a FormLayoutBinding by then or the cast throws ClassCastException.
 */
package click;

import android.app.TimePickerDialog;
import android.view.View;

import app.binding.FormLayoutBinding;
import app.coroutines.context.Logger;

import com.renmebex.app.manager.ui.vehicle_add_service.VehicleAddServiceActivity;

import java.util.Calendar;

import views.ViewFinder;

/**
 * Click listener of the add service screen, built with (activity, kind): 0 (toolbar navigation)
 * goes back, 1 picks the date and 2 the time shown on their buttons.
 */
public final class ClickHandler implements View.OnClickListener {
    public final VehicleAddServiceActivity activity;
    public final int kind;

    public ClickHandler(VehicleAddServiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FormLayoutBinding binding = (FormLayoutBinding) activity.binding;
        switch (kind) {
            case 0:
                activity.goBack();
                return;
            case 1:
                ViewFinder.showDatePicker(activity, Logger.parseDate(binding.addDate.getText().toString()),
                        (picker, year, month, dayOfMonth) -> {
                            // Calendar.getInstance starts at now, and set(year, month, day)
                            // changes only the date, so the time of day stays at the current
                            // clock; month is zero-based, as the picker gives it.
                            Calendar date = Calendar.getInstance();
                            date.set(year, month, dayOfMonth);
                            binding.addDate.setText(Logger.formatDate(date));
                        });
                return;
            default:
                Calendar time = Calendar.getInstance();
                String[] parts = binding.addTime.getText().toString().split(":");
                // Text such as "14:05" splits into two parts and seeds hour 14 and minute 5. Any
                // other shape leaves the current time, while non-numeric parts throw
                // NumberFormatException.
                if (parts.length == 2) {
                    time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    time.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                }
                // The last argument, true, shows a 24-hour picker.
                new TimePickerDialog(activity, (picker, hour, minute) -> {
                    time.set(Calendar.HOUR_OF_DAY, hour);
                    time.set(Calendar.MINUTE, minute);
                    binding.addTime.setText(Logger.formatTime(time, -1));
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
        }
    }
}
