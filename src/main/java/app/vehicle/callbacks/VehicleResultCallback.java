/*
 * Relays a vehicle result to the VehicleViewModel, then calls owner.requestInfo(true) on every
 * outcome that has an owner. A success first passes the GetVehicleResultModel to g on the object
 * held by owner.vehicleData.
 */
package app.vehicle.callbacks;

import androidx.lifecycle.z_2;

import com.renmebex.app.manager.models.GetVehicleResultModel;
import com.renmebex.app.manager.models.ServerExceptionModel;

import app.network.ResultCallback;
import app.vehicle.state.VehicleViewModel;

import qb.s_2;

public final class VehicleResultCallback implements ResultCallback {
    public final VehicleViewModel owner;

    public VehicleResultCallback(VehicleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        if (owner != null) owner.requestInfo(true);
    }

    @Override
    public void onCancel() {
        if (owner != null) owner.requestInfo(true);
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(Object o) {
        GetVehicleResultModel data = (GetVehicleResultModel) o;
        s_2.k("data", data);
        // Reads the same dataReady flag as the info callback; when it is false, the result is
        // dropped and no further request is made.
        if (owner == null || !owner.dataReady) return;
        ((z_2) owner.vehicleData.getValue()).g(data);
        owner.requestInfo(true);
    }

    @Override
    public void onServerError(ServerExceptionModel error) {
        s_2.k("error", error);
        if (owner != null) owner.requestInfo(true);
    }
}
