/*
 * A RecyclerView adapter for report models, where each row is a new ReportView. Binding gives each
 * row its entry from filteredItems and sets this adapter as the row's listener, so row events come
 * back through the ReportRangeListener methods. Display requests are passed on to the attached
 * ItemClickListener. Filter state is a ReportFilterState held in filterModelHolder, which is built
 * from a ProviderLambda over this adapter.
 */
package com.renmebex.app.manager.views.reports_list_view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renmebex.app.manager.models.ReportModel;
import com.renmebex.app.manager.models.ReportRange;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import filters.ListFilter;
import filters.ReportFilterState;

import app.widget.ItemViewHolder;

import java.util.ArrayList;

import app.lambdas.ProviderLambda;

import listeners.ItemClickListener;

import recycler.RecyclerViewHolder;

import app.util.h_2;

import qb.s_2;

import app.ui.report.ReportRangeListener;
import app.ui.report.ReportView;

public final class Adapter extends RecyclerAdapter<ReportModel, ReportView, ItemClickListener, ReportFilterState>
        implements ReportRangeListener {
    /**
     * Shared by getFilterHelper and by ReportsListView's mode accessors, so both work on the same
     * filter state.
     */
    public final h_2 filterModelHolder;

    public Adapter() {
        this(0);
    }

    @Override
    public final void onItemSelected(Object item) {
        this.selectItem((ReportModel) item);
        ItemClickListener listener = (ItemClickListener) this.listener;
    }

    @Override
    public final void onReportDisplayRequested(ReportModel model, ReportRange range) {
        s_2.k("range", range);
        ItemClickListener listener = (ItemClickListener) this.listener;
        // With no listener attached, the display request is dropped.
        if (listener != null) {
            listener.onReportDisplayRequested(model, range);
        }
    }

    @Override
    public final void onReportEditRequested(ReportModel model) {
        // The model is deselected first, and then notifyUpdate(true) is called on the adapter.
        model.setSelected(false);
        this.notifyUpdate(true);
        ItemClickListener listener = (ItemClickListener) this.listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ReportView view = (ReportView) ((ItemViewHolder) holder).container;
        // position indexes filteredItems, not items, so row positions follow the current filter.
        view.setData((ReportModel) this.filteredItems.get(position));
        view.setListener(this);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        s_2.k("parent", parent);
        Context context = parent.getContext();
        s_2.j("getContext(...)", context);
        ReportView view = new ReportView(context);
        return new ItemViewHolder(view);
    }

    @Override
    public final ListFilter getFilterHelper() {
        return (ReportFilterState) this.filterModelHolder.getValue();
    }

    public Adapter(int i) {
        // Starts with an empty list; rows appear only once setItems is called.
        super(new ArrayList<ReportModel>());
        ProviderLambda provider = new ProviderLambda(21, this);
        this.filterModelHolder = new h_2(provider);
    }
}
