package filters;

import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

/**
 * Filter of the lists that keep their own filter state; see ReportFilterState.
 */
public class ListFilter extends ItemBinding {
    public ListFilter(RecyclerAdapter adapter) {
        super(adapter);
    }
}
