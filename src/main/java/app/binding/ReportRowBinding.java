/*
 * Holds the views of a report card: a CardView root, the report name and selected range texts, a
 * display text view, six ReportRangeButtonView range buttons, and two LinearLayoutCompat panels.
 * The constructor stores its twelve arguments one to one, with no checks. Since the six buttons
 * share a type, a swapped argument compiles silently and would attach a handler to the wrong
 * range. getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.report_range_button.ReportRangeButtonView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class ReportRowBinding implements a_2 {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView btnDisplayReport;

  /**
   * Each range button is its own field of the same type, and no collection of them is kept, so
   * code acting on all six must name each one.
   */
  @NonNull
  public final ReportRangeButtonView btnLastMonth;

  @NonNull
  public final ReportRangeButtonView btnPrevWeek;

  @NonNull
  public final ReportRangeButtonView btnThisMonth;

  @NonNull
  public final ReportRangeButtonView btnThisWeek;

  @NonNull
  public final ReportRangeButtonView btnToday;

  @NonNull
  public final ReportRangeButtonView btnYesterday;

  /**
   * The two panels are exposed as containers, so code can act on a whole group of controls through
   * one view.
   */
  @NonNull
  public final LinearLayoutCompat reportControlPanel;

  @NonNull
  public final MaterialTextView reportName;

  @NonNull
  public final LinearLayoutCompat reportRangePanel;

  @NonNull
  public final MaterialTextView selectedRange;

  public ReportRowBinding(@NonNull CardView rootView, @NonNull MaterialTextView btnDisplayReport,
      @NonNull ReportRangeButtonView btnLastMonth, @NonNull ReportRangeButtonView btnPrevWeek,
      @NonNull ReportRangeButtonView btnThisMonth, @NonNull ReportRangeButtonView btnThisWeek,
      @NonNull ReportRangeButtonView btnToday, @NonNull ReportRangeButtonView btnYesterday,
      @NonNull LinearLayoutCompat reportControlPanel, @NonNull MaterialTextView reportName,
      @NonNull LinearLayoutCompat reportRangePanel, @NonNull MaterialTextView selectedRange) {
    this.rootView = rootView;
    this.btnDisplayReport = btnDisplayReport;
    this.btnLastMonth = btnLastMonth;
    this.btnPrevWeek = btnPrevWeek;
    this.btnThisMonth = btnThisMonth;
    this.btnThisWeek = btnThisWeek;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.reportControlPanel = reportControlPanel;
    this.reportName = reportName;
    this.reportRangePanel = reportRangePanel;
    this.selectedRange = selectedRange;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
