package app.ui.report;

import com.renmebex.app.manager.models.ReportModel;
import com.renmebex.app.manager.models.ReportRange;

import listeners.FuelTankListenerBase;

/**
 * Listener for the actions of a report row.
 */
public interface ReportRangeListener extends FuelTankListenerBase {
    /**
     * range is the range stored in AppPrefs when the display button was clicked.
     */
    void onReportDisplayRequested(ReportModel report, ReportRange range);

    /**
     * Called when a row whose control panel is visible is clicked.
     */
    void onReportEditRequested(ReportModel report);
}
