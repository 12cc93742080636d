/*
 * Builds the reports screen as a fragment: onCreateView inflates the layout and binds its progress
 * holder and reports list, failing at once if either child is missing. onViewCreated logs the
 * lifecycle step, registers a menu provider, and sets the reports list to All mode with its
 * request, data, cancel and pending callbacks. e and h store the text as the query in a lazily
 * built view model and pass it on to the list, while setState mirrors the wait state onto the
 * progress holder. Each method except onCreateView reads the binding, so onCreateView has to have
 * set it first.
 */
package com.renmebex.app.manager.ui.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.BaseMainFragment;
import checks.NullChecks;
import app.binding.ReportsListBinding;
import app.coroutines.context.Logger;
import app.util.SynchronizedLazy;
import app.util.SynchronizedLazyImpl;
import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

import com.renmebex.app.manager.models.ReportMode;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.reports_list_view.ReportsListView;
import com.renmebex.app.manager.worldfleetii.R;

import reports.ReportsCallback;
import reports.ReportsTask;
import reports.ReportsViewModel;

public final class ReportsFragment extends BaseMainFragment<ReportsListBinding> {
    public static final int initialVersion = 0;
    /**
     * Built on the first getValue call; e and h cast the value to ReportsViewModel.
     */
    public final SynchronizedLazy lazyQueryState = new SynchronizedLazyImpl(
        new ReportsTask(this, 3)
    );

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        // Id of the child looked up last, reported when it is missing
        int missingId = R.id.progressBarHolder;
        // missingId moves ahead of each lookup so the exception names the first child not found,
        // e.g. reports_list when only the progress holder exists.
        LinearLayoutCompat progressBarHolder = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                R.id.progressBarHolder);
        if (progressBarHolder != null) {
            missingId = R.id.reports_list;
            ReportsListView reportsList = (ReportsListView) ViewFinder.findChildViewById(view, R.id.reports_list);
            if (reportsList != null) {
                return bindView(new ReportsListBinding((ConstraintLayout) view, progressBarHolder, reportsList));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        Logger.log("LifeCycle::ReportsFragment::onViewCreated", this);
        // Only one menu handler is passed here; the second argument is null.
        addMenuProvider(R.menu.menu_reports, new ReportsCallback(this, 0), null);
        // Each binding read is null-checked; the list is put in All mode and then given four
        // callbacks, three of them built from ReportsTask with different int arguments.
        ViewBinding viewBinding = this.binding;
        NullChecks.checkNotNull(viewBinding);
        ((ReportsListBinding) viewBinding).reportsList.setMode(ReportMode.All);
        ViewBinding viewBinding2 = this.binding;
        NullChecks.checkNotNull(viewBinding2);
        ((ReportsListBinding) viewBinding2).reportsList.pendingRequest = new ReportsTask(this, 0);
        ViewBinding viewBinding3 = this.binding;
        NullChecks.checkNotNull(viewBinding3);
        ((ReportsListBinding) viewBinding3).reportsList.dataListener = new ReportsCallback(this, 1);
        ViewBinding viewBinding4 = this.binding;
        NullChecks.checkNotNull(viewBinding4);
        ((ReportsListBinding) viewBinding4).reportsList.cancelCallback = new ReportsTask(this, 1);
        ViewBinding viewBinding5 = this.binding;
        NullChecks.checkNotNull(viewBinding5);
        ((ReportsListBinding) viewBinding5).reportsList.pendingCallback = new ReportsTask(this, 2);
    }

    @Override
    public final void e(String str) {
        ReportsViewModel reportsViewModel = (ReportsViewModel) this.lazyQueryState.getValue();
        // The query goes into the view model first; the list then gets an empty string in place of
        // a null text.
        reportsViewModel.query = String.valueOf(str);
        ViewBinding viewBinding = this.binding;
        NullChecks.checkNotNull(viewBinding);
        ((ReportsListBinding) viewBinding).reportsList.onQueryTextChange(str != null ? str : "");
    }

    @Override
    public final void h(String str) {
        // Like e, but forwards the text to the list's h method instead of onQueryTextChange.
        ReportsViewModel reportsViewModel = (ReportsViewModel) this.lazyQueryState.getValue();
        reportsViewModel.query = String.valueOf(str);
        ViewBinding viewBinding = this.binding;
        NullChecks.checkNotNull(viewBinding);
        ((ReportsListBinding) viewBinding).reportsList.h(str != null ? str : "");
    }

    @Override
    public final void setState(ViewState viewState) {
        NullChecks.checkParameter("value", viewState);
        // super.setState runs before the visibility update, which reads this.viewState.
        super.setState(viewState);
        ViewBinding viewBinding = this.binding;
        NullChecks.checkNotNull(viewBinding);
        View view = ((ReportsListBinding) viewBinding).progressBarHolder;
        NullChecks.checkExpression("progressBarHolder", view);
        // 0 is View.VISIBLE and 8 is View.GONE: the holder shows while isWait() is true and
        // otherwise takes no layout space.
        view.setVisibility(this.viewState.isWait() ? 0 : 8);
    }
}
