/*
 * A coroutine exception handler that, on API levels 26 and 27, passes an uncaught coroutine
 * exception to the thread pre-handler that Thread exposes through a non-API method, found by
 * reflection. The reflective lookup runs once, and its outcome, a Method or null, is cached in a
 * volatile field shared by every call. On any other API level, or when no handler is found, the
 * exception is not forwarded here.
 */
package app.crash;

import android.os.Build;

import keys.ExceptionHandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import common.CoroutineExceptionHandler;

import coroutines.AbstractCoroutineContextElement;
import app.coroutines.context.CoroutineContext;

public final class CrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds `this` until the pre-handler method has been looked up, then the Method or null.
    private volatile Object _preHandler = this;

    public CrashHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    /**
     * Reports on the calling thread, so the handler sees the thread the coroutine failed on.
     */
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        int isPublicStatic = 1;
        // Only API levels 26 and 27 are handled here.
        if ((26 <= sdkInt && sdkInt < 28 ? 1 : 0) != 0) {
            Object cached = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // invoke(null) below needs a static target, so a method that is not both
                    // public and static is dropped.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        isPublicStatic = 0;
                    }
                    if (isPublicStatic == 0) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    // Any lookup failure also caches null, so a failed lookup is never retried.
                    method = null;
                }
                _preHandler = method;
            }
            Object result;
            if (method != null) {
                result = method.invoke(null);
            } else {
                result = null;
            }
            // instanceof is false for null, so a missing method or a null result skips the handler
            // call.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
