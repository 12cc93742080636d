/*
 * Hands a finished source task to `callback` on `executor`, with kind 0 posting one job and any
 * other kind another. onSuccess, onFailure and onCancel complete the downstream `task` with the
 * matching outcome.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskForwarder implements PanelHelper, FailureListener, CancelListener, PreferencesHolder {
    public final Executor executor;
    public final TaskContinuation callback;
    public final Task task;
    public final int kind;

    public TaskForwarder(Executor executor, TaskContinuation continuation, Task task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = continuation;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        task.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        task.setException(exception);
    }

    @Override
    public void onCancel() {
        task.setCanceled();
    }

    @Override
    public void onComplete(AbstractTask source) {

        // Only kind 0 is told apart; every other value takes the second branch.
        switch (kind) {
            case 0:
                executor.execute(new androidx.appcompat.widget.j_2(this, 25, source));
                break;
            default:
                executor.execute(new androidx.appcompat.widget.j_2(this, 26, source));
                break;
        }
    }
}
