package factories;

import app.network.api.VehicleApi;

import functions.ContextProvider;

import network.ReportsApi;

/**
 * Initializers of the lazy clients of the reports list (reportsService) and the sensors list
 * (vehicleService).
 */
public final class DataServiceFactory implements ContextProvider {
    public static final DataServiceFactory reportsService = new DataServiceFactory(0);
    public static final DataServiceFactory vehicleService = new DataServiceFactory(1);

    public final int kind;

    private DataServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new ReportsApi();
        }
        return new VehicleApi();
    }
}
