/*
 * Completes resultTask once expectedCount outcomes have been reported: each callback bumps its
 * counter under lock, then calls checkCompletion. A failure wins over a cancel, which wins over
 * success, and the last exception reported becomes the cause.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

public final class TaskCombiner implements FailureListener, CancelListener, PreferencesHolder {
    public final Task resultTask;
    public final int expectedCount;
    public final Object lock = new Object();
    public int successCount = 0;
    public int failureCount = 0;
    public int cancelCount = 0;
    public Exception exception; // guarded by lock
    public boolean cancelled; // guarded by lock

    public TaskCombiner(int expectedCount, Task resultTask) {
        this.expectedCount = expectedCount;
        this.resultTask = resultTask;
    }

    /**
     * Callers hold lock. With 3 expected, 1 failure and 2 successes give an ExecutionException
     * reading "1 out of 3 underlying tasks failed". With expectedCount 0 nothing ever completes.
     */
    public void checkCompletion() {
        if (successCount + failureCount + cancelCount == expectedCount) {
            if (exception != null) {
                resultTask.setException(new ExecutionException(failureCount + " out of " + expectedCount
                        + " underlying tasks failed", exception));
            } else if (cancelled) {
                resultTask.setCanceled();
            } else {
                resultTask.setResult(null);
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        synchronized (lock) {
            failureCount++;
            this.exception = exception;
            checkCompletion();
        }
    }

    @Override
    public void onCancel() {
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkCompletion();
        }
    }
}
