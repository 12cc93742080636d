package pb;

import functions.ContextProvider;

import kotlin.jvm.functions.Function0;

/**
 * The tree's SynchronizedLazy under the name these callers use; the initializer may be any
 * Kotlin Function0.
 */
public final class h_2 extends app.util.h_2 {

    public h_2(ContextProvider initializer) {
        super(initializer);
    }

    public h_2(Function0 initializer) {
        super(initializer);
    }
}
