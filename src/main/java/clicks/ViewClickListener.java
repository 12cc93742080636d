package clicks;

import android.view.View;

import app.dialogs.DayPickerDialog;

import com.renmebex.app.manager.views.recent_trips_list_view.RecentTripsListView;

/**
 * Date button of the recent trips: opens the day chooser for the list.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final RecentTripsListView view;
    public final int kind;

    public ViewClickListener(RecentTripsListView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        new DayPickerDialog(view, kind).onClick(clicked);
    }
}
