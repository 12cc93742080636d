package callbacks;

import android.widget.Toast;

import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.ui.vehicle_reports.VehicleReportsActivity;
import com.renmebex.app.manager.worldfleetii.R;

import kotlin.Unit;

/**
 * Report list callbacks of the vehicle reports screen: 0 rebuilds the options menu once the list
 * is loaded, 1 shows the wait state while a report link is fetched, 2 ends it when that fails.
 */
public final class ListenerLambda implements ac.a_2 {
    public final VehicleReportsActivity activity;
    public final int kind;

    public ListenerLambda(VehicleReportsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                activity.invalidateOptionsMenu();
                break;
            case 1:
                activity.setState(ViewState.Wait);
                break;
            default:
                activity.setState(ViewState.None);
                Toast.makeText(activity, R.string.failed_to_download_the_report, Toast.LENGTH_SHORT).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
