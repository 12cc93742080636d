/*
 * Handles a camera token response for a camera web view by storing the token on the view and
 * loading the online cameras page with that token in its query string.
 */
package app.cameras.web;

import com.renmebex.app.manager.models.CameraTokenModel;
import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView;

import base.BaseResponseCallback;

import api.ApiConfig;

public final class CamerasWebLoader extends BaseResponseCallback {

    public CamerasWebLoader(CamerasWebView webView) {
        super(webView);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the response is a CameraTokenModel; any other type throws
        // ClassCastException.
        CameraTokenModel token = (CameraTokenModel) obj;
        CamerasWebView webView = (CamerasWebView) this.view;
        // Both steps are skipped when the stored view is null.
        if (webView != null) webView.setToken(token.getToken());
        if (webView != null) {
            webView.loadUrl(ApiConfig.baseUrl() + "/maps/OnlineCameras.aspx?t=" + token.getToken());
        }
    }
}
