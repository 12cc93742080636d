package app.network;

import callbacks.ResultCallback;

import app.checks.NullChecks;

import app.coroutines.context.Logger;

import com.android.volley.Response;

import app.settings.JsonHelper;

import java.lang.reflect.Type;

/**
 * Parses network responses for a callback.
 *
 * <p>Both modes report parse errors to the callback; any mode other than 0 reports an empty
 * response through {@link ResultCallback#onEmpty()}.
 */
public final class NetworkResponseHandler implements Response.Listener<String> {

    public final int mode;
    public final Type responseType;
    public final ResultCallback callback;

    public NetworkResponseHandler(Type responseType, ResultCallback callback, int mode) {
        this.mode = mode;
        this.responseType = responseType;
        this.callback = callback;
    }

    /**
     * The response must be non-null in every mode. Logging happens even when there is no callback.
     */
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                NullChecks.checkParameter("response", response);
                Logger.debug("Network::response=" + response, this);
                if (callback != null) {
                    try {
                        // In mode 0, both parse failures and exceptions thrown by onResult are
                        // passed to onError.
                        callback.onResult(JsonHelper.fromJson(response, responseType));
                    } catch (Exception e) {
                        callback.onError(e);
                    }
                }
                return;
            default:
                NullChecks.checkParameter("response", response);
                Logger.debug("Network::response=" + response, this);
                // An empty string goes to onEmpty without being parsed. A non-empty response that
                // does not parse goes to onError.
                if (response.length() > 0) {
                    if (callback != null) {
                        Object result;
                        try {
                            result = JsonHelper.fromJson(response, responseType);
                        } catch (Exception e) {
                            callback.onError(e);
                            return;
                        }
                        callback.onResult(result);
                    }
                } else {
                    if (callback != null) callback.onEmpty();
                }
                return;
        }
    }
}
