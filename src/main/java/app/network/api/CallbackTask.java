/*
 * Wraps a ResultCallback in a no-argument Kotlin function. When invoked, it calls onRequestStarted
 * on the callback if that is not null, then returns Unit. ApiClient builds one with kind 0 in
 * enqueueGet and kind 1 in enqueuePost.
 */
package app.network.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import callbacks.ResultCallback;

public final class CallbackTask extends Lambda implements Function0 {

    public final int kind;
    /**
     * May be null, as EventsApi passes it; invoke then only returns Unit.
     */
    public final ResultCallback callback;

    public CallbackTask(ResultCallback callback, int i) {
        super(0);
        this.kind = i;
        this.callback = callback;
    }

    @Override // ac.ContextProvider
    public final Object invoke() {
        int i = this.kind;
        ResultCallback baseCallback = this.callback;
        Unit unit = Unit.INSTANCE;
        // Every branch of both switches does the same work, so kind does not change the outcome.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        if (baseCallback != null) {
                            baseCallback.onRequestStarted();
                        }
                        return unit;
                    default:
                        if (baseCallback != null) {
                            baseCallback.onRequestStarted();
                        }
                        return unit;
                }
            default:
                switch (i) {
                    case 0:
                        if (baseCallback != null) {
                            baseCallback.onRequestStarted();
                        }
                        return unit;
                    default:
                        if (baseCallback != null) {
                            baseCallback.onRequestStarted();
                        }
                        return unit;
                }
        }
    }
}
