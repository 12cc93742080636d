/*
 * Computes a value on the first getValue call and caches it, with no locking. The provider is
 * released after it returns.
 */
package app.util;

import androidx.annotation.NonNull;

import functions.ContextProvider;

import startup.Initializer;

import java.io.Serializable;

import runtime.Intrinsics;

import sentinels.UnsetValue;

public final class UnsafeLazy implements Lazy, Serializable {
    public ContextProvider initializer;
    public Object value;

    public UnsafeLazy(@NonNull final Initializer initializer) {
        super();
        this.initializer = initializer;
        this.value = UnsetValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        if (this.value == UnsetValue.INSTANCE) {
            final ContextProvider provider = this.initializer;
            Intrinsics.checkNotNull(provider);
            // If provide() throws, the value stays unset and the provider is kept, so the next
            // call tries again.
            this.value = provider.provide();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value != UnsetValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
