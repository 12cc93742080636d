package callbacks;

import com.renmebex.app.manager.models.ServerExceptionModel;

/**
 * Receives the outcome of one server request. The request calls onRequestStarted when it is
 * enqueued, then one of: onResult with the parsed reply, onEmpty for an empty reply, onError for a
 * failure, or onServerError for an error body the server sent.
 */
public interface ResultCallback {

    void onSuccess(Object data);

    void onError(Exception exception);

    void onServerError(ServerExceptionModel error);

    default void onRequestStarted() {
    }

    /** An empty reply; by default handled like {@link #onFailure()}. */
    default void onEmpty() {
        onFailure();
    }

    default void onFailure() {
    }

    /** The parsed reply; handed to {@link #onSuccess(Object)}. */
    default void onResult(Object data) {
        onSuccess(data);
    }
}
