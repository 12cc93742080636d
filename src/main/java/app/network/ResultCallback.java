package app.network;

/**
 * The request callback under the method names the vehicle callbacks use: onStart for
 * onRequestStarted, onCancel for an empty reply and onFailure(Exception) for onError.
 */
public interface ResultCallback extends callbacks.ResultCallback {

    void onStart();

    void onCancel();

    void onFailure(Exception exception);

    @Override
    default void onRequestStarted() {
        onStart();
    }

    @Override
    default void onEmpty() {
        onCancel();
    }

    @Override
    default void onError(Exception exception) {
        onFailure(exception);
    }
}
