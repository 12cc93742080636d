/*
 * An ApiClient with no endpoint methods; it only holds a SynchronizedLazy built from
 * StoreKey.DEFAULT.
 */
package app.network.api;

import app.util.SynchronizedLazy;

import app.values.StoreKey;

public final class LazyApi extends ApiClient {
    public final SynchronizedLazy typeHolder = new SynchronizedLazy(StoreKey.DEFAULT);

    public LazyApi() {
        super(0);
    }
}
