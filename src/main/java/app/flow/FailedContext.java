/*
 * Pairs an i_2 context with a Throwable. All four i_2 methods pass straight through to the wrapped
 * context, so lookups and folds behave as they would without the error.
 */
package app.flow;

import ac.p;

import app.coroutines.context.g_2;
import app.coroutines.context.h_2;
import app.coroutines.context.i_2;

public final class FailedContext implements i_2 {
    public final Throwable error;
    public final i_2 context;

    public FailedContext(i_2 context, Throwable th) {
        this.error = th;
        this.context = context;
    }

    @Override
    public final i_2 F(i_2 context2) {
        return this.context.F(context2);
    }

    @Override
    public final Object e(Object obj, p name) {
        return this.context.e(obj, name);
    }

    @Override
    public final g_2 j(h_2 key) {
        return this.context.j(key);
    }

    @Override
    public final i_2 x(h_2 key) {
        return this.context.x(key);
    }
}
