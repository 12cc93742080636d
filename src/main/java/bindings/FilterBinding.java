package bindings;

import com.renmebex.app.manager.views.reports_list_view.adapter.Adapter;

import filters.ReportFilterState;

/**
 * The reports list's filter, built for its adapter.
 */
public final class FilterBinding extends ReportFilterState {
    public FilterBinding(Adapter adapter) {
        super(adapter);
    }
}
