package app.formats;

import app.network.api.ClientApi;

import functions.ContextProvider;

/**
 * Initializer of the fuel tanks list's lazy client.
 */
public final class DateFormats implements ContextProvider {
    public static final DateFormats INSTANCE = new DateFormats();

    private DateFormats() {
    }

    @Override
    public Object invoke() {
        return new ClientApi();
    }
}
