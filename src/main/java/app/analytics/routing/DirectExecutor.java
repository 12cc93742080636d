/*
 * Runs each submitted task at once on the calling thread, with no queue or thread handoff.
 */
package app.analytics.routing;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor direct = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
