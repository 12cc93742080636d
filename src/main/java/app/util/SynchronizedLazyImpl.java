package app.util;

import functions.ContextProvider;

import kotlin.jvm.functions.Function0;

/**
 * The tree's SynchronizedLazy under the name these callers use; the initializer may be any
 * Kotlin Function0.
 */
public final class SynchronizedLazyImpl extends SynchronizedLazy {

    public SynchronizedLazyImpl(ContextProvider initializer) {
        super(initializer);
    }

    public SynchronizedLazyImpl(Function0 initializer) {
        super(initializer::invoke);
    }
}
