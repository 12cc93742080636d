package listeners;

import app.callbacks3.ResponseCallback;

import api.ApiConfig;

import com.google.gson.reflect.TypeToken;
import com.renmebex.app.manager.models.GetReportModel;
import com.renmebex.app.manager.models.ReportLinkModel;
import com.renmebex.app.manager.models.ReportModel;
import com.renmebex.app.manager.models.ReportRange;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.reports_list_view.ReportsListView;

/**
 * Listener of a reports list's rows: a display request asks the server for the report's link, for
 * the list's vehicle ("-1" when it has none) and the chosen range.
 */
public final class ItemClickListener implements FuelTankListenerBase {
    public final ReportsListView view;

    public ItemClickListener(ReportsListView view) {
        this.view = view;
    }

    public final void onReportDisplayRequested(ReportModel report, ReportRange range) {
        VehicleModel vehicle = view.getVehicle();
        String bbId = vehicle != null && vehicle.getBbId() != null ? vehicle.getBbId() : "-1";
        GetReportModel request = new GetReportModel(report.getId(), report.getModuleId(), range.getCode(), bbId);
        view.getReportsDataService().enqueuePost(ApiConfig.getUrl() + "/Reports/GetReportLink", request,
                TypeToken.get(ReportLinkModel.class).getType(), new ResponseCallback(view, 14));
    }
}
