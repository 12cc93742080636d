package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmebex.app.manager.views.reports_list_view.ReportsListView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class ReportsListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat progressBarHolder;

  @NonNull
  public final ReportsListView reportsList;

  /**
   * progressBarHolder and reportsList are exposed only as fields, and getRoot always returns the
   * ConstraintLayout root. All three references are final and non-null.
   */
  public ReportsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat progressBarHolder, @NonNull ReportsListView reportsList) {
    this.rootView = rootView;
    this.progressBarHolder = progressBarHolder;
    this.reportsList = reportsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
