/*
 * Stateless shared d_2 whose context is always j_2.d; callers use INSTANCE rather than creating
 * new objects.
 */
package app.flow;

import app.coroutines.context.d_2;
import app.coroutines.context.i_2;
import app.coroutines.context.j_2;

public final class EmptyContinuation implements d_2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final i_2 f() {
        return j_2.d;
    }

    // results are ignored
    @Override
    public final void g(Object obj) {
    }
}
