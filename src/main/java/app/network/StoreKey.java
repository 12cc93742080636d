package app.network;

import androidx.lifecycle.z_2;

import functions.ContextProvider;

/**
 * Initializer of a vehicle's last-position live data, empty until the first reading arrives.
 */
public final class StoreKey implements ContextProvider {
    public static final StoreKey LAST_POSITION = new StoreKey();

    private StoreKey() {
    }

    @Override
    public Object invoke() {
        return new z_2(null);
    }
}
