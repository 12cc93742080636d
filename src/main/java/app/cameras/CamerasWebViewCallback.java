/*
 * One lambda class carries two actions for a CamerasWebView, chosen by the integer fixed at
 * construction. Index 0 builds a CamerasWebLoader around the view, and any other value runs the
 * view's cameraCallback.
 */
package app.cameras;

import app.cameras.web.CamerasWebLoader;
import kotlin.Unit;

import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView;

import functions.ContextProvider;

import lambdas.LambdaBase;

public final class CamerasWebViewCallback extends LambdaBase implements ContextProvider {
    public final int index;
    public final CamerasWebView view;

    public CamerasWebViewCallback(CamerasWebView camerasWebView, int i) {
        super(0);
        this.index = i;
        this.view = camerasWebView;
    }

    // index 0 creates the loader, any other index runs the view's callback
    @Override
    public final Object invoke() {
        int i = this.index;
        CamerasWebView camerasWebView = this.view;
        switch (i) {
            case 0:
                // A new loader is built on every invoke with index 0.
                return new CamerasWebLoader(camerasWebView);
            default:
                // cameraCallback is read at call time, so a callback set after this object was
                // built is still used; when it is null nothing runs and Unit is still returned.
                kotlin.jvm.functions.Function0 contextProvider = camerasWebView.cameraCallback;
                if (contextProvider != null) {
                    contextProvider.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
