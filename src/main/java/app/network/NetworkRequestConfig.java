/*
 * Volley error listener that turns a failed request into a ResultCallback call: a 400 response
 * with a body becomes a server error, and anything else is passed on as the error itself.
 */
package app.network;

import callbacks.ResultCallback;

import app.checks.NullChecks;
import app.settings.JsonHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renmebex.app.manager.models.ServerExceptionModel;

public final class NetworkRequestConfig implements Response.ErrorListener {

    public final String mEndpoint;
    public final ResultCallback options;

    public NetworkRequestConfig(String mEndpoint, ResultCallback options) {
        NullChecks.checkParameter("mEndpoint", mEndpoint);
        this.mEndpoint = mEndpoint;
        this.options = options;
    }

    /**
     * HTTP 400 carries a server error body; any other failure goes on as the exception.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // With no callback set, the error is dropped.
        if (options == null) {
            return;
        }
        try {
            // networkResponse is null when no HTTP response arrived, so such failures take the
            // plain onError path.
            if (error.networkResponse == null || error.networkResponse.statusCode != 400) {
                options.onError(error);
            } else {
                options.onServerError((ServerExceptionModel) JsonHelper.fromJson(new String(error.networkResponse.data, "UTF-8"), ServerExceptionModel.class));
            }
        } catch (Exception e) {
            // A 400 body that fails to decode or parse is reported as that exception, not as the
            // original Volley error.
            options.onError(e);
        }
    }
}
