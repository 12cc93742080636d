package androidx.activity;

import app.network.api.VehiclesApi;

import com.renmebex.app.manager.models.GetVehiclesModel;
import com.renmebex.app.manager.services.VehiclesService;

/**
 * The vehicles service's scheduled refresh: asks the server for the whole vehicle list
 * (lastSeconds -1); the reply comes back to the service.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final VehiclesService service;

    public d_2(int kind, VehiclesService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        ((VehiclesApi) service.vehicleRepositoryLazy.getValue()).getVehicles(new GetVehiclesModel(-1L), service);
    }
}
