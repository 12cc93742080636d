package listeners;

import android.view.View;

import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel;

/**
 * Filter button of the daily trip panel: switches between all points ("1") and events only ("-1").
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final DailyTripPanel panel;

    public ViewClickListener(int kind, DailyTripPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if ("1".equals(panel.getFilterState())) {
            panel.showOnlyEvents();
        } else {
            panel.showAllPoints();
        }
    }
}
