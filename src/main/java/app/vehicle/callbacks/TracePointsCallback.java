/*
 * Handles the outcome of a trace-point request for a VehicleViewModel and keeps requesting traces.
 * Failure, cancellation and server error each call owner.requestTrace(true) whenever an owner
 * exists. On success, each point is turned into its getMapModel() value, the results are copied
 * into a second list, and that list is passed to g on the object held by owner.settings before
 * requestTrace(true) is called.
 */
package app.vehicle.callbacks;

import androidx.lifecycle.z_2;

import com.renmebex.app.manager.models.ServerExceptionModel;
import com.renmebex.app.manager.models.VehicleTracePointModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.network.ResultCallback;
import app.vehicle.state.VehicleViewModel;

import kotlin.collections.CollectionsKt;
import qb.s_2;

public final class TracePointsCallback implements ResultCallback {
    public final VehicleViewModel owner;

    public TracePointsCallback(VehicleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        if (owner != null) owner.requestTrace(true);
    }

    @Override
    public void onCancel() {
        if (owner != null) owner.requestTrace(true);
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(Object o) {
        ArrayList<VehicleTracePointModel> data = (ArrayList<VehicleTracePointModel>) o;
        s_2.k("data", data);
        // When traceReady is false, a success returns without requesting again. Errors, by
        // contrast, request again regardless of that flag.
        if (owner == null || !owner.traceReady) return;
        z_2 liveData = (z_2) owner.settings.getValue();
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
        Iterator<VehicleTracePointModel> iterator = data.iterator();
        while (iterator.hasNext()) {
            VehicleTracePointModel elem = iterator.next();
            Object item = elem.getMapModel();
            list.add(item);
        }
        ArrayList list2 = new ArrayList();
        Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            Object elem = iterator2.next();
            list2.add(elem);
        }
        liveData.g(list2);
        owner.requestTrace(true);
    }

    @Override
    public void onServerError(ServerExceptionModel error) {
        s_2.k("error", error);
        if (owner != null) owner.requestTrace(true);
    }
}
