package filters;

import com.renmebex.app.manager.models.ReportMode;
import com.renmebex.app.manager.models.ReportModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

/**
 * Filter of the reports list: the search text and the report mode (all reports, or only those
 * with a vehicle filter).
 */
public class ReportFilterState extends ListFilter {
    public ReportMode mode = ReportMode.All;

    public ReportFilterState(RecyclerAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean matches(Object item) {
        return ((ReportModel) item).filter(query, mode);
    }
}
