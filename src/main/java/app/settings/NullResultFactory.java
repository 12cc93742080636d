package app.settings;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * Cancellation token of the one-off location request; it is never cancelled.
 */
public final class NullResultFactory extends CancellationToken {
    /**
     * The listener is ignored; every call returns a new token.
     */
    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
        return new CancellationTokenSource().getToken();
    }

    @Override
    public final boolean isCancellationRequested() {
        return false;
    }
}
