/*
 * Exposes a reload() method to JavaScript in the cameras web view; each call with a non-null view
 * passes a CamerasWebViewCallback built with index 1 to Logger.run.
 */
package app.cameras;

import android.webkit.JavascriptInterface;

import app.coroutines.context.Logger;

import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView;

public final class CamerasJsBridge {
    public final CamerasWebView view;

    public CamerasJsBridge(CamerasWebView camerasWebView) {
        this.view = camerasWebView;
    }

    @JavascriptInterface
    public final void reload() {
        CamerasWebView camerasWebView = this.view;
        if (camerasWebView != null) {
            // Index 1 selects the branch that runs the view's cameraCallback instead of building a
            // loader.
            Logger.run(new CamerasWebViewCallback(camerasWebView, 1));
        }
    }
}
