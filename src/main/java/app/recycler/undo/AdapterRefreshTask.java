/*
 * Refreshes one RecyclerView item, either at once or after a one-second wait on the calling
 * thread. A mode-0 task asks the adapter to rebind the holder's current position. A task in any
 * other mode sleeps, then hands a new mode-0 task with the same view and holder to
 * Logger.runOnMainThread, which does the rebinding. invoke runs performAction for every mode and
 * returns Unit.
 */
package app.recycler.undo;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.context.Logger;

import functions.ContextProvider;

import java.util.concurrent.TimeUnit;

import jvm.LambdaBase;

import recycler.RecyclerViewHolder;

import kotlin.Unit;

public final class AdapterRefreshTask extends LambdaBase implements ContextProvider {

    public final int mode;
    public final RecyclerView recyclerView;
    public final RecyclerViewHolder viewHolder;

    public AdapterRefreshTask(RecyclerView recyclerView, RecyclerViewHolder viewHolder, int mode) {
        super(0);
        this.mode = mode;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch(mode) {
        default:
            this.performAction();
            return unit;
        case 0:
            this.performAction();
            return unit;
        }
    }

    // Mode 0 refreshes the item; any other mode waits a second and then posts a mode 0 task.
    public final void performAction() {
        try {
            int mode = this.mode;
            RecyclerViewHolder viewHolder = this.viewHolder;
            RecyclerView recyclerView = this.recyclerView;
            switch(mode) {
                default:
                    // Blocks the calling thread, so non-zero modes belong on a worker thread; an
                    // interrupt surfaces through sneakyThrow.
                    TimeUnit.MILLISECONDS.sleep(1000L);
                    Logger.runOnMainThread(new AdapterRefreshTask(recyclerView, viewHolder, 0));
                    break;
                case 0:
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        // The position is read when the refresh runs, not when the task was built,
                        // so it follows any moves made during the wait.
                        adapter.notifyItemChanged(viewHolder.getItemPosition());

                    }
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
