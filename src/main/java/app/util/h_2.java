package app.util;

import functions.ContextProvider;

import kotlin.jvm.functions.Function0;

/**
 * The tree's SynchronizedLazy under the name these callers use; the initializer may be any
 * Kotlin Function0.
 */
public class h_2 extends SynchronizedLazy {

    public h_2(ContextProvider initializer) {
        super(initializer);
    }

    public h_2(Function0 initializer) {
        super(initializer::invoke);
    }
}
