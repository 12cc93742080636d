package factories;

import app.network.api.TripsApi;

import functions.ContextProvider;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Initializers of the recent trips list: DATE gives the date form sent for the chosen day,
 * TRIPS the trips client.
 */
public final class DateFormats implements ContextProvider {
    public static final DateFormats DATE = new DateFormats(0);
    public static final DateFormats TRIPS = new DateFormats(1);

    public final int kind;

    private DateFormats(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
        return new TripsApi();
    }
}
