/*
 * A suspend predicate that runs once per invocation and never suspends. invoke builds a fresh
 * instance with the same store, sets the received state as receiver, and runs invokeSuspend, which
 * compares that state against store.
 */
package app.lambdas;

import app.coroutines2.LambdaCoroutine;
import app.coroutines.context.Continuation;
import functions.Operation;
import binders.CheckBoxBinder;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Suspend predicate that is true when the received state is the same instance as
 * {@code store} and {@code store} is neither a loading nor an error state.
 */
public final class StateCheckSuspendLambda extends LambdaCoroutine implements Operation {
    /**
     * Set only by create, and each invoke creates a new instance, so one call's receiver never
     * reaches another call.
     */
    public Object receiver;
    public final StoreState store;

    public StateCheckSuspendLambda(StoreState storeState, Continuation continuation) {
        super(2, continuation);
        this.store = storeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCheckSuspendLambda stateCheckSuspendLambda = new StateCheckSuspendLambda(this.store, continuation);
        stateCheckSuspendLambda.receiver = obj;
        return stateCheckSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCheckSuspendLambda) create((StoreState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CheckBoxBinder.checkResult(obj);
        StoreState storeState = (StoreState) this.receiver;
        StoreState storeState2 = this.store;
        // The check uses identity (==), not equals, so a different but equal state object gives
        // false.
        return Boolean.valueOf(!(storeState2 instanceof LoadingState) && !(storeState2 instanceof ErrorEvent) && storeState == storeState2);
    }
}
