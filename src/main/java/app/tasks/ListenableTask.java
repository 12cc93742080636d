package app.tasks;

import dispatch.ViewFinder;

/** Thin wrapper of {@link Task} that simplifies access to listeners. */
public final class ListenableTask extends ViewFinder {
    public final Task completion = new Task();

    /**
     * Adds a listener to the wrapped task.
     */
    @Override
    public final ListenableTask addListener(CompletionCallback listener) {
        // The listener runs on the default executor. Returning this allows chained calls.
        completion.addListener(TaskExecutors.defaultExecutor, new ListenerAdapter(listener));
        return this;
    }
}
