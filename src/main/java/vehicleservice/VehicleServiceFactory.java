/*
 * The shared INSTANCE builds a new VehicleApi on every invoke call; keeping the result, as a lazy
 * does, is left to the caller.
 */
package vehicleservice;

import app.network.api.VehicleApi;

import functions.ContextProvider;

/**
 * Initializer of the events list's lazy vehicle client.
 */
public final class VehicleServiceFactory implements ContextProvider {
    public static final VehicleServiceFactory INSTANCE = new VehicleServiceFactory();

    private VehicleServiceFactory() {
    }

    @Override
    public Object invoke() {
        return new VehicleApi();
    }
}
