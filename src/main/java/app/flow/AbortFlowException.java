/*
 * Cancellation exception that records the c_2 owner aborting a flow; fillInStackTrace captures no
 * frames and leaves the stack trace empty.
 */
package app.flow;

import app.driver.flow.c_2;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient c_2 cause;

    public AbortFlowException(c_2 owner) {
        super("Flow was aborted, no more elements needed");
        this.cause = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
