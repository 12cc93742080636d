/*
 * retry uses this continuation to resume: invokeSuspend stores the resumed value in result, sets
 * label's sign bit with Integer.MIN_VALUE, and calls retry again with null and this object.
 */
package app.lambdas;

import app.coroutines2.InterceptedCoroutine;
import app.coroutines.context.Continuation;

public final class SuspendRetryContinuation extends InterceptedCoroutine {
    public int label;
    public Object result;
    public final RetryOwner this$0;

    public SuspendRetryContinuation(RetryOwner retryOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = retryOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retry(null, this);
    }
}
