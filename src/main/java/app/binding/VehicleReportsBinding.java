/*
 * Keeps final references to a ConstraintLayout root, a progress holder layout, a ReportsListView
 * and a MaterialToolbar, so callers reach these views through fields. getRoot returns the root
 * container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.reports_list_view.ReportsListView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleReportsBinding implements a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat progressBarHolder;

  @NonNull
  public final ReportsListView reportsList;

  @NonNull
  public final MaterialToolbar toolbar;

  public VehicleReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat progressBarHolder, @NonNull ReportsListView reportsList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBarHolder = progressBarHolder;
    this.reportsList = reportsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root typed as a plain View.
    return rootView;
  }
}
