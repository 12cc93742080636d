/*
 * Relays a vehicle-info response to the VehicleViewModel and asks it for more. Every outcome calls
 * owner.requestData() when an owner exists, and a success first passes the model to g on the
 * object held by owner.lastPosition.
 */
package app.vehicle.callbacks;

import androidx.lifecycle.z_2;

import com.renmebex.app.manager.models.ServerExceptionModel;
import com.renmebex.app.manager.models.VehicleInfoModel;

import app.network.ResultCallback;
import app.vehicle.state.VehicleViewModel;

import qb.s_2;

public final class VehicleInfoCallback implements ResultCallback {
    public final VehicleViewModel owner;

    public VehicleInfoCallback(VehicleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        if (owner != null) owner.requestData();
    }

    @Override
    public void onCancel() {
        if (owner != null) owner.requestData();
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(Object o) {
        VehicleInfoModel data = (VehicleInfoModel) o;
        s_2.k("data", data);
        // Only success checks dataReady; when it is false, nothing is delivered and no new request
        // is made.
        if (owner == null || !owner.dataReady) return;
        ((z_2) owner.lastPosition.getValue()).g(data);
        owner.requestData();
    }

    @Override
    public void onServerError(ServerExceptionModel error) {
        s_2.k("error", error);
        if (owner != null) owner.requestData();
    }
}
