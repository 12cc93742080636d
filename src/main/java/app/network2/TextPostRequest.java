/*
 * Sends a Volley GET to the endpoint with the same auth, app-version and content-type headers as
 * the JSON request, and passes the decoded body text to a NetworkResponseHandler in mode 1. As in
 * the JSON request, the listener is held under lock so a response arriving after cancel is
 * dropped. Caching is off, and the retry policy comes from AppPrefs.
 */
package app.network2;

import app.coroutines.context.Logger;
import app.network.NetworkRequestConfig;
import app.network.NetworkResponseHandler;
import app.settings.AppPrefs;

import callbacks.ResultCallback;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.function.Supplier;

import qb.s_2;

import text.StringUtils;

public final class TextPostRequest extends Request<String> {
    public final Object lock = new Object();
    public Response.Listener<String> listener;

    public TextPostRequest(String str, Type type, ResultCallback resultCallback) {
        // Method 0 is Volley's GET, so no body is sent even though the headers declare JSON
        // content.
        super(0, str, new NetworkRequestConfig(str, resultCallback));
        s_2.k("endpoint", str);
        this.listener = new NetworkResponseHandler(type, resultCallback, 1);
        // Tagging by the URL without its query string lets one cancelAll call cancel every query
        // variant of the endpoint.
        setTag(StringUtils.contains(str, "?", false) ? StringUtils.substringBefore(str, "?") : str);
        setShouldCache(false);
        setRetryPolicy(((Supplier<RetryPolicy>) AppPrefs.retrySettings.getValue()).get());
    }

    @Override // com.android.volley.Request
    public final void cancel() {
        super.cancel();
        synchronized (this.lock) {
            // The listener is cleared under lock so that an in-flight deliverResponse cannot call
            // the handler after cancellation.
            this.listener = null;
        }
    }

    @Override // com.android.volley.Request
    public final void deliverResponse(String obj) {
        Response.Listener<String> responseListener;
        String str = (String) obj;
        synchronized (this.lock) {
            responseListener = this.listener;
        }
        if (responseListener != null) {
            NetworkResponseHandler handler = (NetworkResponseHandler) responseListener;
            switch (handler.mode) {
                case 0:
                    handler.onResponse(str);
                    break;
                default:
                    handler.onResponse(str);
                    break;
            }
        }
    }

    @Override // com.android.volley.Request
    public final HashMap getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", AppPrefs.getAuthToken());
        hashMap.put("X-APP-VERSION", (String) AppPrefs.appVersion.getValue());
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Response<String> parseNetworkResponse(NetworkResponse rawResponse) {
        String str;
        byte[] bArr = rawResponse.data;
        try {
            str = new String(bArr, Logger.parseCharset(rawResponse.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported header charset falls back to the platform default, so decoding never
            // fails and the response is always reported as a success.
            str = new String(bArr);
        }
        return Response.success(str, Logger.parseCacheHeaders(rawResponse));
    }
}
