package formats;

import app.network.api.VehicleApi;

import functions.ContextProvider;

/**
 * Initializer of the lazy vehicle client of the alerts counter and the vehicle info list.
 */
public final class DateFormats implements ContextProvider {
    public static final DateFormats INSTANCE = new DateFormats();

    private DateFormats() {
    }

    @Override
    public Object invoke() {
        return new VehicleApi();
    }
}
