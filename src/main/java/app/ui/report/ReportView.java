/*
 * Builds one report row. The constructor inflates report_row, looks up each required child, wraps
 * them in a ReportRowBinding, and wires six range buttons and two click listeners. The chosen
 * range is kept in AppPrefs.reportRange, shared by every row: setRange(ReportView) maps it to the
 * matching button, and setRange(ReportRangeButtonView) writes it back, updates the selected-range
 * label and runs a DispatchLambda over every button. setData fills the name, the range panel and
 * the control panel, and ReportClickListener reads getData, getShowControlPanel and listener back
 * on each click.
 */
package app.ui.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.ReportModel;
import com.renmebex.app.manager.models.ReportRange;
import com.renmebex.app.manager.views.report_range_button.ReportRangeButtonView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;

import binders.CheckBoxBinder;

import app.binding.ReportRowBinding;

import app.checks.NullChecks;

import app.lambdas.DispatchLambda;

import app.settings.AppPrefs;

import kotlin.collections.CollectionsKt;

import app.views.BoundLinearView;

import app.viewutil.ViewFinder;

/**
 * Row that shows a {@link ReportModel} with buttons to pick the report range.
 */
public final class ReportView extends BoundLinearView {

    /**
     * May stay null; clicks are then ignored by ReportClickListener.
     */
    public ReportRangeListener listener;

    /**
     * {@link ReportModel} object to be displayed
     */
    public ReportModel model;

    /**
     * Holds the six range buttons in the order yesterday, today, this week, previous week, this
     * month, last month; filled once in the constructor.
     */
    public final ArrayList rangeButtons = new ArrayList();

    public ReportView(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added explicitly, so view is the row root
        // rather than this.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.report_row, this, false);
        addView(view);

        // This variable is reset to the id of each view before its lookup, so when a lookup
        // returns null it still holds that view's id; if btn_today is missing, the exception below
        // names btn_today.
        int btnDisplayReportId = R.id.btn_display_report;
        MaterialTextView btnDisplayReport = (MaterialTextView) ViewFinder.findChildViewById(view, btnDisplayReportId);
        if(btnDisplayReport != null) {
            btnDisplayReportId = R.id.btn_last_month;
            ReportRangeButtonView btnLastMonth = (ReportRangeButtonView) ViewFinder.findChildViewById(view, btnDisplayReportId);
            if(btnLastMonth != null) {
                btnDisplayReportId = R.id.btn_prev_week;
                ReportRangeButtonView btnPrevWeek = (ReportRangeButtonView) ViewFinder.findChildViewById(view, btnDisplayReportId);
                if(btnPrevWeek != null) {
                    btnDisplayReportId = R.id.btn_this_month;
                    ReportRangeButtonView btnThisMonth = (ReportRangeButtonView) ViewFinder.findChildViewById(view, btnDisplayReportId);
                    if(btnThisMonth != null) {
                        btnDisplayReportId = R.id.btn_this_week;
                        ReportRangeButtonView btnThisWeek = (ReportRangeButtonView) ViewFinder.findChildViewById(view, btnDisplayReportId);
                        if(btnThisWeek != null) {
                            btnDisplayReportId = R.id.btn_today;
                            ReportRangeButtonView btnToday = (ReportRangeButtonView) ViewFinder.findChildViewById(view, btnDisplayReportId);
                            if(btnToday != null) {
                                btnDisplayReportId = R.id.btn_yesterday;
                                ReportRangeButtonView btnYesterday = (ReportRangeButtonView) ViewFinder.findChildViewById(view, btnDisplayReportId);
                                if(btnYesterday != null) {
                                    btnDisplayReportId = R.id.reportControlPanel;
                                    LinearLayoutCompat reportControlPanel = (LinearLayoutCompat) ViewFinder.findChildViewById(view, btnDisplayReportId);
                                    if(reportControlPanel != null) {
                                        btnDisplayReportId = R.id.reportName;
                                        MaterialTextView reportName = (MaterialTextView) ViewFinder.findChildViewById(view, btnDisplayReportId);
                                        if(reportName != null) {
                                            btnDisplayReportId = R.id.reportRangePanel;
                                            LinearLayoutCompat reportRangePanel = (LinearLayoutCompat) ViewFinder.findChildViewById(view, btnDisplayReportId);
                                            if(reportRangePanel != null) {
                                                btnDisplayReportId = R.id.selected_range;
                                                MaterialTextView selectedRange = (MaterialTextView) ViewFinder.findChildViewById(view, btnDisplayReportId);
                                                if(selectedRange != null) {
                                                    // Reached only when all eleven children were found;
                                                    // the inflated root itself must be a CardView.
                                                    ReportRowBinding binding = new ReportRowBinding(
                                                          (CardView) view,
                                                          btnDisplayReport,
                                                          btnLastMonth,
                                                          btnPrevWeek,
                                                          btnThisMonth,
                                                          btnThisWeek,
                                                          btnToday,
                                                          btnYesterday,
                                                          reportControlPanel,
                                                          reportName,
                                                          reportRangePanel,
                                                          selectedRange
                                                    );

                                                    // mBinding must be set before the getBinding calls
                                                    // below.
                                                    this.mBinding = binding;
                                                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                                    // height.
                                                    setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

                                                    // a list of all range buttons
                                                    ArrayList ranges = new ArrayList();
                                                    ranges.add(((ReportRowBinding)getBinding()).btnYesterday);
                                                    ranges.add(((ReportRowBinding)getBinding()).btnToday);
                                                    ranges.add(((ReportRowBinding)getBinding()).btnThisWeek);
                                                    ranges.add(((ReportRowBinding)getBinding()).btnPrevWeek);
                                                    ranges.add(((ReportRowBinding)getBinding()).btnThisMonth);
                                                    ranges.add(((ReportRowBinding)getBinding()).btnLastMonth);
                                                    // Each range button is passed to a DispatchLambda
                                                    // tagged 18 that is bound to this row.
                                                    CollectionsKt.forEach(ranges, new DispatchLambda(18,  this));

                                                    // rangeButtons is filled only here, so it is empty
                                                    // while the forEach above runs.
                                                    rangeButtons.addAll(ranges);

                                                    // click listeners for displaying and selecting the report
                                                    ((ReportRowBinding)getBinding()).btnDisplayReport.setOnClickListener(new ReportClickListener(this, 0));
                                                    ((ReportRowBinding)getBinding()).reportName.setOnClickListener(new ReportClickListener(this, 1));
                                                    // Highlights the button for the stored range, so a
                                                    // new row starts with the current selection.
                                                    setRange(this);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null.
        String resName = view.getResources().getResourceName(btnDisplayReportId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    /**
     * Static entry used to select a button on a given row; it delegates to the private setRange.
     */
    public static final void selectRange(ReportView owner, ReportRangeButtonView view) {
        owner.setRange(view);
    }

    /**
     * The range is stored globally first, then the label is updated, then every button is passed
     * to a DispatchLambda tagged 19 that holds the chosen button.
     */
    private void setRange(ReportRangeButtonView view) {
        SharedPreferences prefs = AppPrefs.prefs;
        ReportRange range = view.getRange();
        NullChecks.checkParameter("<set-?>", range);
        // The value is global, so every row reads it when its setRange(ReportView) next runs.
        AppPrefs.reportRange = range;

        ReportRowBinding binding = (ReportRowBinding)getBinding();
        Context context = getContext();

        // The range's title resource becomes text through CheckBoxBinder and is inserted into the
        // selected_range string.
        String title = CheckBoxBinder.text(this, view.getRange().getTitle());
        binding.selectedRange.setText(context.getString(R.string.selected_range, title));

        CollectionsKt.forEach(rangeButtons, new DispatchLambda(19, view));
    }

    /**
     * Maps the stored range to its button and selects that button on owner; every shown call
     * passes this.
     */
    private void setRange(ReportView owner) {
        ReportRowBinding binding = (ReportRowBinding)getBinding();

        ReportRangeButtonView btnRange;
        // A null stored range makes this enum switch throw NullPointerException.
        switch (AppPrefs.reportRange) {
            case Yesterday: {
                btnRange = binding.btnYesterday;
                NullChecks.checkExpression("btnYesterday", btnRange);
                owner.setRange(btnRange);

                break;
            }
            case Today: {
                btnRange = binding.btnToday;
                NullChecks.checkExpression("btnToday", btnRange);
                owner.setRange(btnRange);

                break;
            }
            case ThisWeek: {
                btnRange = binding.btnThisWeek;
                NullChecks.checkExpression("btnThisWeek", btnRange);
                owner.setRange(btnRange);

                break;
            }
            case PrevWeek: {
                btnRange = binding.btnPrevWeek;
                NullChecks.checkExpression("btnPrevWeek", btnRange);
                owner.setRange(btnRange);

                break;
            }
            case ThisMonth: {
                btnRange = binding.btnThisMonth;
                NullChecks.checkExpression("btnThisMonth", btnRange);
                owner.setRange(btnRange);

                break;
            }
            case LastMonth: {
                btnRange = binding.btnLastMonth;
                NullChecks.checkExpression("btnLastMonth", btnRange);
                owner.setRange(btnRange);

                break;
            }
            default: {
                // A ReportRange constant with no matching button throws here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

    }

    @Override
    public ReportModel getData() {
        return model;
    }

    public final ReportRangeListener getListener() {
        return listener;
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both give false, which makes a name click select
     * instead of edit.
     */
    public final boolean getShowControlPanel() {
        ReportRowBinding binding = (ReportRowBinding)getBinding();

        View view = binding.reportControlPanel;
        NullChecks.checkExpression("reportControlPanel", view);
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Null data stores null and leaves the views unchanged; clicks on the row are then ignored
     * because getData returns null.
     */
    public void setData(final ReportModel data) {
        model = data;
        if(data != null) {
            // Also reapplies the stored range before the panel is shown or hidden.
            setShowControlPanel(data.isSelected());

            ReportRowBinding binding = (ReportRowBinding)getBinding();

            String name = data.getName();
            // A null name is shown as an empty string.
            binding.reportName.setText(name == null ? "" : name);
            // The range panel is shown or hidden by whether the report has dates.
            int visibility = CheckBoxBinder.toVisibility(data.getDatesExists());
            ((ReportRowBinding)getBinding()).reportRangePanel.setVisibility(visibility);
        }
    }

    public final void setListener(ReportRangeListener l) {
        listener = l;
    }

    public final void setShowControlPanel(boolean show) {
        // Reapplied first so a row reflects the current AppPrefs.reportRange even if another row
        // changed it since.
        setRange(this);

        int visibility = CheckBoxBinder.toVisibility(show);
        ((ReportRowBinding)getBinding()).reportControlPanel.setVisibility(visibility);
    }

    @Override
    public void setData(Object data) {
        // The untyped override casts, so data that is not a ReportModel throws ClassCastException.
        setData((ReportModel) data);
    }

}
