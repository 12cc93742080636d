/*
 * Sends a Volley POST whose JSON body is serialized from the given object at construction, with
 * auth, app-version and JSON content-type headers, and hands the decoded response text to a
 * NetworkResponseHandler in mode 0. The handler is held under lock so that cancel and
 * deliverResponse, which may run on different threads, agree on whether a response is still
 * wanted; after cancel, deliverResponse drops the result. Requests are never cached and take their
 * retry policy from AppPrefs at construction.
 */
package app.network2;

import android.util.Log;

import app.coroutines.context.Logger;
import app.network.NetworkRequestConfig;
import app.network.NetworkResponseHandler;
import app.settings.AppPrefs;
import app.settings.JsonHelper;

import callbacks.ResultCallback;

import com.android.volley.ParseError;
import com.android.volley.VolleyLog;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.function.Supplier;

import org.json.JSONException;

import qb.s_2;

import text.StringUtils;

public final class JsonPostRequest extends Request<String> {
    /**
     * Resolves to "application/json; charset=utf-8", which Volley reports as the body's content
     * type.
     */
    public static final String CONTENT_TYPE_JSON = String.format("application/json; charset=%s", "utf-8");
    /**
     * Guards listener, which cancel clears and deliverResponse reads.
     */
    public final Object lock = new Object();
    public Response.Listener<String> listener;
    public final String requestBody;

    public JsonPostRequest(String str, Object obj, Type type, ResultCallback resultCallback) {
        // Method 1 is Volley's POST, and the NetworkRequestConfig built from the URL and callback
        // is passed as the request's error listener.
        super(1, str, new NetworkRequestConfig(str, resultCallback));
        s_2.k("endpoint", str);
        String json = JsonHelper.toJson(obj);
        NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler(type, resultCallback, 0);
        this.listener = networkResponseHandler;
        this.requestBody = json;
        // The tag is the URL without its query, so "items?page=2" becomes "items" and one
        // cancelAll(tag) on the queue covers every query variant of an endpoint.
        setTag(StringUtils.contains(str, "?", false) ? StringUtils.substringBefore(str, "?") : str);
        setShouldCache(false);
        setRetryPolicy(((Supplier<RetryPolicy>) AppPrefs.retrySettings.getValue()).get());
    }

    @Override // com.android.volley.Request
    public final void cancel() {
        super.cancel();
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override // com.android.volley.Request
    public final void deliverResponse(String obj) {
        Response.Listener<String> responseListener;
        synchronized (this.lock) {
            responseListener = this.listener;
        }
        // The listener is null after cancel, in which case the response is discarded without a
        // callback.
        if (responseListener != null) {
            NetworkResponseHandler handler = (NetworkResponseHandler) responseListener;
            switch (handler.mode) {
                case 0:
                    handler.onResponse((String) obj);
                    break;
                default:
                    handler.onResponse((String) obj);
                    break;
            }
        }
    }

    @Override // com.android.volley.Request
    public final byte[] getBody() {
        String str = this.requestBody;
        try {
            // A null body makes the POST go out without content.
            byte[] bytes = str == null ? null : str.getBytes("utf-8");
            return bytes;
        } catch (UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8");
            return null;
        }
    }

    @Override // com.android.volley.Request
    public final String getBodyContentType() {
        return CONTENT_TYPE_JSON;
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
    public final byte[] getPostBody() {
        // Volley's older getPostBody path returns the same bytes as getBody.
        return getBody();
    }

    @Override // com.android.volley.Request
    public final Response<String> parseNetworkResponse(NetworkResponse rawResponse) {
        try {
            // keeps the checked catch clauses below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            if (false) {
                throw (JSONException) null;
            }
            // Decodes the raw bytes with the charset named in the response headers and builds the
            // cache entry from those headers.
            return Response.success(new String(rawResponse.data, Charset.forName(Logger.parseCharset(rawResponse.headers))), Logger.parseCacheHeaders(rawResponse));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
