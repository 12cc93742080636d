/*
 * Handles the two clicks of a report row: action 0, the display button, asks the listener to
 * display the row's report for the range stored in AppPrefs.reportRange. Any other action, the
 * name, asks it to edit the report when the control panel is visible, or to select it otherwise.
 */
package app.ui.report;

import android.view.View;

import com.renmebex.app.manager.models.ReportModel;

import app.checks.NullChecks;

import app.settings.AppPrefs;

public final class ReportClickListener implements View.OnClickListener {

    public final int action;

    public final ReportView owner;

    public ReportClickListener(ReportView owner, int whichOne) {
        this.action = whichOne;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case Display: {
                NullChecks.checkParameter("this$0", owner);
                ReportModel prevData = owner.getData();
                // A row with no data or no listener ignores the click.
                if(prevData != null) {
                    ReportRangeListener listener = owner.listener;
                    if(listener != null) {
                        listener.onReportDisplayRequested(prevData, AppPrefs.reportRange);
                    }
                }

                break;
            }
            default: {
                NullChecks.checkParameter("this$0", owner);
                ReportModel prevData = owner.getData();
                if(prevData != null) {
                    boolean isEditable = owner.getShowControlPanel();
                    ReportRangeListener listener = owner.listener;

                    if(isEditable) {
                        if(listener != null) listener.onReportEditRequested(prevData);
                    } else {
                        if(listener != null) listener.onItemSelected(prevData);
                    }
                }
                break;
            }
        }
    }

    /**
     * Matches the 0 that ReportView passes for the display button; the 1 passed for the name falls
     * to default.
     */
    private static final int Display = 0;

}
