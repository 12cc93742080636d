/*
 * Swipe-to-refresh handler shared by nine list views. The owner is cast according to kind, and
 * that list's reload method runs. Owner and kind must match, because a mismatched pair throws
 * ClassCastException on the first pull.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmebex.app.manager.views.commands_list.CommandsListView;
import com.renmebex.app.manager.views.events_list.EventsListView;
import com.renmebex.app.manager.views.fuel_tanks_list.SelroVexListView;
import com.renmebex.app.manager.views.notifications_list_view.NotificationsListView;
import com.renmebex.app.manager.views.recent_trips_list_view.RecentTripsListView;
import com.renmebex.app.manager.views.reports_list_view.ReportsListView;
import com.renmebex.app.manager.views.sensors_list_view.SensorsListView;
import com.renmebex.app.manager.views.vehicle_info_list_view.VehicleInfoListView;
import com.renmebex.app.manager.views.vehicles_list_view.VehiclesListView;

import databinding.VehiclesListViewBinding;

/**
 * Pull-to-refresh of the lists: reloads the list given at construction. The kind names the
 * list: 0 commands, 1 events, 2 fuel tanks, 3 notifications, 4 recent trips, 5 reports,
 * 6 sensors, 7 vehicle info, 8 vehicles (kept fresh by the vehicles service, so only the
 * spinner stops).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public RefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * SwipeRefreshLayout calls this after a pull-down gesture, with its spinner already showing.
     */
    @Override
    public void onRefresh() {
        // Each case returns right after its reload call, so a single pull triggers at most one
        // list's reload.
        switch (kind) {
            case 0:
                ((CommandsListView) owner).fetchCommands();
                return;
            case 1:
                ((EventsListView) owner).loadEvents();
                return;
            case 2:
                ((SelroVexListView) owner).fetchSelroVex();
                return;
            case 3:
                ((NotificationsListView) owner).loadNotifications(true);
                return;
            case 4:
                ((RecentTripsListView) owner).loadTrips();
                return;
            case 5:
                ((ReportsListView) owner).fetchReports();
                return;
            case 6:
                ((SensorsListView) owner).fetchSensors();
                return;
            case 7:
                ((VehicleInfoListView) owner).loadInfoList();
                return;
            // Kind 8 lands here, and so does any kind outside 0 to 7. A wrong kind given to
            // another list therefore fails the VehiclesListView cast. No reload happens here;
            // setRefreshing(false) only clears the spinner that the pull started.
            default:
                ((VehiclesListViewBinding) ((VehiclesListView) owner).getBinding()).refreshLayout.setRefreshing(false);
        }
    }
}
