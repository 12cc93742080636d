/*
 * Passes a task's completion to one listener through an executor, and the constructor fixes `kind`
 * and so which outcomes get through. Kind 0 passes cancelled tasks only, 1 every completion, 2
 * failures only and 3 successes only, while 4 runs a continuation. For kinds 0 to 3 the listener
 * is checked for null under `lock` before any job is posted. Kind 4 reuses `lock` to hold the
 * continuation and `listener` to hold the task its outcome flows into.
 */
package app.tasks;

import concurrent.DirectExecutor;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements PanelHelper, PreferencesHolder, FailureListener, CancelListener {
    /** Lock for the listener kinds; holds the continuation for kind 4. */
    public final Object lock;
    public final Executor executor;
    public final Object listener;
    public final int kind;

    public TaskDispatcher(DirectExecutor executor, FailureListener failureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = failureListener;
    }

    public TaskDispatcher(Executor executor, CompletionListener completionListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = completionListener;
    }

    /**
     * TaskRunnable case 0 reads this continuation back out of `lock` and reports into `task`
     * through onSuccess, onFailure and onCancel.
     */
    public TaskDispatcher(Executor executor, ResultContinuation continuation, Task task) {
        this.lock = continuation;
        this.kind = 4;
        this.executor = executor;
        this.listener = task;
    }

    public TaskDispatcher(DirectExecutor executor, CancelListener cancelListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = cancelListener;
    }

    public TaskDispatcher(Executor executor, PreferencesHolder preferencesHolder) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = preferencesHolder;
    }

    private void dispatchCancel(AbstractTask task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new androidx.appcompat.widget.j_2(this, 27, task));
    }

    private void dispatchFailure(AbstractTask task) {
        // A task that succeeded or was cancelled is not a failure, so nothing is posted.
        if (task.isSuccessful() || ((Task) task).canceled) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new androidx.appcompat.widget.j_2(this, 28, task));
    }

    private void dispatchSuccess(AbstractTask task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new androidx.appcompat.widget.j_2(this, 29, task));
        }
    }

    /**
     * These three cast `listener` to Task, which only a kind-4 instance holds, and complete it
     * with the matching outcome.
     */
    @Override
    public void onSuccess(Object result) {
        ((Task) listener).setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        ((Task) listener).setException(exception);
    }

    @Override
    public void onCancel() {
        ((Task) listener).setCanceled();
    }

    @Override
    public void onComplete(AbstractTask task) {
        switch (kind) {
            case 0:
                // Kind 0 posts only for cancelled tasks, after the same null check.
                if (((Task) task).canceled) {
                    synchronized (this.lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    executor.execute(new androidx.activity.k_2(13, this));
                }
                break;
            case 1:
                dispatchCancel(task);
                break;
            case 2:
                dispatchFailure(task);
                break;
            case 3:
                dispatchSuccess(task);
                break;
            default:
                // Kind 4, and any other value, runs the continuation as TaskRunnable case 0 on the
                // executor whatever the outcome.
                TaskRunnable taskRunnable = new TaskRunnable(this, 0, task);
                executor.execute(taskRunnable);
                break;
        }
    }
}
