package tasks;

import kotlin.jvm.functions.Function0;

/**
 * Runs a no-argument task, for handing it to a Thread.
 */
public final class LambdaTask implements Runnable {
    public final int kind;
    public final Function0<?> task;

    public LambdaTask(int kind, Function0<?> task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.invoke();
    }
}
