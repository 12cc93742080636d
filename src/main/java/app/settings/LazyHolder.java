/*
 * Holds a single process-wide lazy value, built in the static initializer from
 * StoreKey.HOLDER_VALUE.
 */
package app.settings;

import app.util.SynchronizedLazy;

import app.values.StoreKey;

public abstract class LazyHolder {
    public static final SynchronizedLazy lazyValue;

    static {
        StoreKey keyValue = StoreKey.HOLDER_VALUE;
        lazyValue = new SynchronizedLazy(keyValue);
    }
}
