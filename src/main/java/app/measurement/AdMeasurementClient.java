/*
 * Exposes the platform MeasurementManager as suspending calls. Each supported method wraps the
 * caller's continuation in a SuspendCancellable and gives the manager an OutcomeCallback tied to
 * that cancellable. It then returns either the result that is already available or the
 * COROUTINE_SUSPENDED marker. The manager is fetched once in the constructor and shared by every
 * call. The deletion and web source/trigger methods set up cancellation, then defer to
 * UnsupportedOps and return no value.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import callbacks.OutcomeCallback;

import support.SuspendCancellable;

import util.NoValue;

import checks.NullChecks;

import coroutines.CoroutineFrame;

import app.coroutines.context.Logger;

import executors.ResultKind;

import compat.UnsupportedOps;

import base.ActionBarHelper;

import suspension.SuspendState;

public final class AdMeasurementClient extends ActionBarHelper {

    /**
     * Set once in the constructor and never reassigned; every supported call goes through it.
     */
    public final MeasurementManager manager;

    public AdMeasurementClient(Context context) {
        super();
        Object systemService = context.getSystemService(MeasurementManager.class);
        // Fails fast, with the quoted expression in the message, if the Context returns no
        // measurement service, so manager is non-null for all later calls.
        NullChecks.checkNotNullExpressionValue("context.getSystemService\u2026:class.java\n            )", systemService);
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionParams request, CoroutineFrame continuation) {
        // Does the same cancellable setup as the supported calls before reaching UnsupportedOps;
        // the method ends by throwing instead of returning.
        new SuspendCancellable(1, Logger.intercepted(continuation)).initCancellability();
        UnsupportedOps.unsupportedDelete();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(CoroutineFrame continuation) {
        SuspendCancellable suspendCancellable = new SuspendCancellable(1, Logger.intercepted(continuation));
        suspendCancellable.initCancellability();
        ResultKind resultKind = new ResultKind(2);
        OutcomeCallback outcomeCallback = new OutcomeCallback(suspendCancellable);
        this.manager.getMeasurementApiStatus(resultKind, outcomeCallback);
        // getResult is read only after the manager call, so an outcome that has already arrived
        // comes back directly, and otherwise the suspension marker is returned for the caller to
        // resume later.
        Object result = suspendCancellable.getResult();
        // Only the suspended case is reported to the probe, using the caller's original
        // continuation.
        if (result == SuspendState.COROUTINE_SUSPENDED) Logger.probeCoroutineSuspended(continuation);
        return result;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, CoroutineFrame continuation) {
        SuspendCancellable suspendCancellable = new SuspendCancellable(1, Logger.intercepted(continuation));
        suspendCancellable.initCancellability();
        ResultKind resultKind = new ResultKind(6);
        OutcomeCallback outcomeCallback = new OutcomeCallback(suspendCancellable);
        this.manager.registerSource(uri, inputEvent, resultKind, outcomeCallback);
        Object result = suspendCancellable.getResult();
        SuspendState coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
        if (result == coroutine_suspended) Logger.probeCoroutineSuspended(continuation);
        // When not suspended, the registration has finished, its value is dropped, and the NoValue
        // singleton is returned as the unit result.
        if (result == coroutine_suspended) return result;
        return NoValue.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, CoroutineFrame continuation) {
        SuspendCancellable suspendCancellable = new SuspendCancellable(1, Logger.intercepted(continuation));
        suspendCancellable.initCancellability();
        ResultKind resultKind = new ResultKind(3);
        OutcomeCallback outcomeCallback = new OutcomeCallback(suspendCancellable);
        this.manager.registerTrigger(uri, resultKind, outcomeCallback);
        Object result = suspendCancellable.getResult();
        SuspendState coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
        if (result == coroutine_suspended) Logger.probeCoroutineSuspended(continuation);
        // Follows the same completion rule as registerSource: the marker passes through, and
        // anything else maps to NoValue.INSTANCE.
        if (result == coroutine_suspended) return result;
        return NoValue.INSTANCE;
    }

    public Object registerWebSource(WebSourceParams request, CoroutineFrame continuation) {
        new SuspendCancellable(1, Logger.intercepted(continuation)).initCancellability();
        UnsupportedOps.unsupportedRegisterWebSource();
        throw null;
    }

    /**
     * Follows the same pattern as registerWebSource, deferring to the trigger variant of
     * UnsupportedOps.
     */
    public Object registerWebTrigger(WebTriggerParams request, CoroutineFrame continuation) {
        new SuspendCancellable(1, Logger.intercepted(continuation)).initCancellability();
        UnsupportedOps.unsupportedRegisterWebTrigger();
        throw null;
    }
}
