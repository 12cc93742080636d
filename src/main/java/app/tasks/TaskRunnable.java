/*
 * A Runnable whose `kind` picks one job over `owner` and `payload`: running a task continuation,
 * running a Callable into a task, processing a crash report, throwing for unexpected messages, or
 * draining a bounded dispatcher's queue. The two constructors take the same fields in a different
 * order.
 */
package app.tasks;

import android.os.Message;

import com.google.android.gms.internal.measurement.n4_2;

import concurrent.DirectExecutor;

import coroutines.EmptyCoroutineContext;

import crash.ReportJob;

import dispatch.Dispatcher;

import scheduling.BoundedDispatcher;

import settings.SettingsSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class TaskRunnable implements Runnable {
    public final Object owner;
    public Object payload;
    public final int kind;

    public TaskRunnable(Object owner, int kind, Object runnable) {
        this.kind = kind;
        this.owner = owner;
        this.payload = runnable;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Task task;

                try {
                    // Anything thrown by getResult or then is mapped: TaskExecutionException
                    // becomes its cause when that is an Exception, CancellationException becomes a
                    // cancel, and any other Exception a failure.
                    task = ((ResultContinuation) ((TaskDispatcher) owner).lock).then(((AbstractTask) payload).getResult());
                } catch (TaskExecutionException e) {

                    boolean cause = e.getCause() instanceof Exception;

                    ((TaskDispatcher) owner).onFailure(cause ? (Exception) e.getCause() : e);
                    return;
                } catch (CancellationException e) {
                    ((TaskDispatcher) owner).onCancel();
                    return;
                } catch (Exception e) {
                    ((TaskDispatcher) owner).onFailure(e);
                    return;
                }
                // A null continuation result fails the dispatcher's task instead of throwing.
                if (task == null) {
                    ((TaskDispatcher) owner).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }

                DirectExecutor executor = TaskExecutors.directExecutor;
                TaskDispatcher dispatcher = (TaskDispatcher) owner;
                // Registers the dispatcher on the returned task, then adds failure and cancel
                // forwarders built around it on the direct executor, flushing after each add.
                task.addListener(executor, dispatcher);
                TaskDispatcher failureForwarder = new TaskDispatcher(executor, (FailureListener) dispatcher);
                ListenerQueue queue = task.listenerQueue;
                queue.add(failureForwarder);
                task.flushListeners();
                queue.add(new TaskDispatcher(executor, (CancelListener) dispatcher));
                task.flushListeners();

                break;
            case 1:
                // Throwables that are not Exceptions are wrapped in RuntimeException before being
                // set on the task.
                try {
                    ((Task) payload).setResult(((Callable) owner).call());
                } catch (Exception e) {
                    ((Task) payload).setException(e);
                } catch (Throwable th) {
                    ((Task) payload).setException(new RuntimeException(th));
                }
                break;
            case 2:
                ReportJob.process((ReportJob) owner, (SettingsSource) payload);
                break;
            case 3:
                androidx.activity.h_2.w(payload);
                throw null;
            case 4:
                // Kinds 4 and 6 reject a Message they do not expect, naming its what code.
                throw new AssertionError("Unknown handler message received: " + ((Message) (payload)).what);
            case 5:
                throw new RuntimeException((Exception) payload);
            case 6:
                throw new AssertionError("Unhandled stats message." + ((Message) (payload)).what);
            default:
                // Runs queued tasks; after 16 of them, hands the rest back to the dispatcher if it asks for that.
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th) {
                        // A throwing task is reported through n4_2.k with the empty coroutine
                        // context, and the loop goes on.
                        n4_2.k(EmptyCoroutineContext.INSTANCE, th);
                    }
                    BoundedDispatcher boundedDispatcher = (BoundedDispatcher) owner;
                    Runnable next = boundedDispatcher.nextTask();

                    if (next == null)
                        return;
                    // The next task replaces payload, so a redispatched runnable resumes with it.
                    // After the 16th task runs, the 17th waits here when the hand-back happens; if
                    // no dispatch is needed, the check repeats after every further task.
                    payload = next;
                    count++;
                    if (count >= 16) {
                        Dispatcher coroutineDispatcher = boundedDispatcher.dispatcher;
                        if (coroutineDispatcher.isDispatchNeeded()) {
                            coroutineDispatcher.dispatch(boundedDispatcher, this);
                            return;
                        }
                    }
                }
        }
    }

    /**
     * The argument order differs from the other constructor: the task goes into payload and the
     * instance into owner, as kind 1 expects with a Callable owner.
     */
    public TaskRunnable(Task task, Object instance, int kind) {
        this.kind = kind;
        this.payload = task;
        this.owner = instance;
    }
}
