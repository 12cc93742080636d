package listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.coroutines.context.Logger;

import com.renmebex.app.manager.views.add_fuel_view.AddFuelView;

import java.util.Calendar;

/**
 * Date picker result of the add fuel form (kind 1): the picked day goes to the date button.
 */
public final class ResultCallback implements DatePickerDialog.OnDateSetListener {
    public final AddFuelView view;
    public final int kind;

    public ResultCallback(AddFuelView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(year, month, dayOfMonth);
        AddFuelView.accessBinding(view).fldAddFuelDate.setText(Logger.formatDate(date));
    }
}
