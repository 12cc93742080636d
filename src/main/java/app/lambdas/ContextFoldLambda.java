/*
 * Ten shared instances, one per switchId, act as two-argument callbacks, and invoke routes each
 * call by that id. Ids 2, 3, 4 and 6 take an accumulator first and a context element second, so a
 * fold can thread the accumulator through each element. Ids 3 and 4 delegate to foldCombine, which
 * switches on the same id again. Other ids close a DataStore update scope, publish a map range, or
 * return or transform the first argument.
 */
package app.lambdas;

import androidx.activity.h_2;
import androidx.lifecycle.z_2;

import com.rallevia.core.MapRange;
import com.google.android.gms.internal.measurement.o0_2;

import app.coroutines.context.CombinedContext;
import app.coroutines.context.ContextElement;
import app.coroutines.context.CoroutineContext;
import coroutines.EmptyContext;
import coroutines.Interceptor;
import functions.Operation;
import jvm.LambdaBase;
import kotlin.Unit;
import app.settings.LazyStores;
import stdlib.Intrinsics;
import support.ResultHandle;
import threading.ContextValue;

import java.util.concurrent.CancellationException;

/**
 * Two-argument callback whose behaviour is chosen by {@code switchId}; most branches
 * are folds over coroutine context elements.
 */
public final class ContextFoldLambda extends LambdaBase implements Operation {
    /**
     * Fixed at construction; invoke and foldCombine both switch on it, and ids without their own
     * case fall to each switch's default.
     */
    public final int switchId;
    public static final ContextFoldLambda CANCEL_HANDLER = new ContextFoldLambda(0);
    public static final ContextFoldLambda SCALE_RANGE = new ContextFoldLambda(1);
    public static final ContextFoldLambda CONTEXT_STRING = new ContextFoldLambda(2);
    public static final ContextFoldLambda CONTEXT_ELEMENT_FILTER = new ContextFoldLambda(3);
    public static final ContextFoldLambda CONTEXT_PASS_THROUGH = new ContextFoldLambda(4);
    public static final ContextFoldLambda CONTEXT_IDENTITY = new ContextFoldLambda(5);
    public static final ContextFoldLambda CONTEXT_ALWAYS_TRUE = new ContextFoldLambda(6);
    public static final ContextFoldLambda CONTEXT_NULL = new ContextFoldLambda(7);
    public static final ContextFoldLambda CONTEXT_RETURN_NULL = new ContextFoldLambda(8);
    public static final ContextFoldLambda CONTEXT_LAST = new ContextFoldLambda(9);

    public ContextFoldLambda(int i) {
        super(2);
        this.switchId = i;
    }

    /**
     * With id 3, any entry under the element's key is dropped so the new element replaces it; if
     * nothing else remains, the element alone is returned, otherwise an interceptor under o0_2.v
     * is rewrapped around the rest. Example: acc holding A and interceptor I, element B gives
     * CombinedContext(I, CombinedContext(B, A)). Any other id returns acc.plus(element).
     */
    public final CoroutineContext foldCombine(ContextElement contextElement, CoroutineContext coroutineContext) {
        CoroutineContext result = contextElement;
        switch (this.switchId) {
            case 3:
                Intrinsics.checkNotNullParameter("acc", coroutineContext);
                Intrinsics.checkNotNullParameter("element", contextElement);
                CoroutineContext coroutineContextMinusKey = coroutineContext.minusKey(contextElement.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (coroutineContextMinusKey != emptyContext) {
                    // Keep the interceptor outermost so it stays fast to look up.
                    o0_2 interceptorKey = o0_2.v;
                    Interceptor interceptor = (Interceptor) coroutineContextMinusKey.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(contextElement, coroutineContextMinusKey);
                    } else {
                        // Removing the interceptor too shows whether it and the new element are
                        // the only members, in which case no inner CombinedContext is built.
                        CoroutineContext coroutineContextMinusKey2 = coroutineContextMinusKey.minusKey(interceptorKey);
                        result = coroutineContextMinusKey2 == emptyContext
                                ? new CombinedContext(interceptor, contextElement)
                                : new CombinedContext(interceptor, new CombinedContext(contextElement, coroutineContextMinusKey2));
                    }
                }
                return result;
            default:
                return coroutineContext.plus(contextElement);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        int i2 = 1;
        switch (i) {
            case 0:
                UpdateMessage updateMessage = (UpdateMessage) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.checkNotNullParameter("msg", updateMessage);
                // Messages of any other type are ignored.
                if (!(updateMessage instanceof UpdateScope)) {
                    return Unit.INSTANCE;
                }
                UpdateScope updateScope = (UpdateScope) updateMessage;
                // A null cause is replaced by a new CancellationException, so close always
                // receives a Throwable.
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                ((ResultHandle) updateScope.job).close(th);
                return Unit.INSTANCE;
            case 1:
                float fFloatValue = ((Number) obj).floatValue();
                float fFloatValue2 = ((Number) obj2).floatValue();
                ((z_2) LazyStores.mapRangeState.getValue()).g(new MapRange(fFloatValue, fFloatValue2));
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter("acc", str);
                ContextElement contextElement = (ContextElement) obj2;
                Intrinsics.checkNotNullParameter("element", contextElement);
                // When acc is empty the element is returned alone, so folding A then B gives "A"
                // and then "A, B" with no leading separator.
                if (str.length() != 0) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            case 3:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                return foldCombine((ContextElement) obj2, coroutineContext);
            case 4:
                // foldCombine sends id 4 to its default, so this yields acc.plus(element).
                return foldCombine((ContextElement) obj2, (CoroutineContext) obj);
            case 5:
                // Rewraps the first argument as a Boolean and ignores the second.
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 6:
                // Adds one per call, so folding three elements from 0 yields 3.
                return Integer.valueOf(((Number) obj).intValue() + 1);
            case 7:
                return obj;
            case 8:
                h_2.w(obj);
                return null;
            default:
                // Id 9 and any unlisted id cast the first argument to ContextValue and return it.
                return (ContextValue) obj;
        }
    }
}
