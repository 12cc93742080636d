/*
 * Computes a value on the first request and keeps it. Double-checked locking makes concurrent
 * callers wait while a single thread runs the provider. _value holds the UnsetValue sentinel until
 * a result is stored, and the provider is dropped after a successful run.
 */
package app.util;

import androidx.annotation.NonNull;

import functions.ContextProvider;

import java.io.Serializable;

import runtime.Intrinsics;

import sentinels.UnsetValue;

public class SynchronizedLazy implements Lazy, Serializable {
    public ContextProvider initializer;
    /**
     * The field is volatile so the fast path outside the lock sees a value that another thread has
     * stored.
     */
    public volatile Object _value;
    public final Object lock;

    public SynchronizedLazy(@NonNull final ContextProvider initializer) {
        super();
        this.initializer = initializer;
        // The lock is the instance itself, so outside code that synchronizes on this object
        // competes with initialization.
        this.lock = this;
        this._value = UnsetValue.INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return _value != UnsetValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        var _v1 = _value;

        if (_v1 != UnsetValue.INSTANCE)
            _v1 = _value;
        else {
            synchronized(this.lock) {
                // The value is read again under the lock, because another thread may have finished
                // initializing while this one waited.
                var _v2 = _value;

                if (_v2 != UnsetValue.INSTANCE)
                    _v2 = _value;
                else {
                    final ContextProvider p = this.initializer;
                    Intrinsics.checkNotNull(p);
                    _v2 = p.provide();
                    _value = _v2;
                    // Clearing the provider frees it once it is done. If provide() throws, nothing
                    // is stored or cleared, so a later call retries.
                    this.initializer = null;
                }
                _v1 = _v2;
            }
        }
        return _v1;
    }

    @Override
    public final String toString() {
        // toString calls getValue only after a value is stored, so printing never starts
        // initialization.
        return this._value != UnsetValue.INSTANCE ?
                String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
