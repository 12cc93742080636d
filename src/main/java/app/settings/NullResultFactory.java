package app.settings;

import app.tasks.ListenableTask;
import app.tasks.TaskParams;

import app.views.ViewFinder;

/**
 * Creates a new, empty ListenableTask for any parameters.
 */
public final class NullResultFactory extends ViewFinder {
    /**
     * taskParams is ignored; every call returns a new ListenableTask.
     */
    @Override
    public final ListenableTask create(TaskParams taskParams) {
        return new ListenableTask();
    }
}
