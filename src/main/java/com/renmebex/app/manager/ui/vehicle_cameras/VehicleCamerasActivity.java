/*
 * Shows the selected vehicle's cameras in a CamerasWebView that fills a ConstraintLayout screen.
 * onCreate inflates the layout, wraps it in a CamerasWebBinding, gives the view a callback, and
 * then passes it the vehicle from AppPrefs; updateCameras repeats that last step. onPause calls
 * into the loaded page's script. The save and restore pair passes the instance bundle to the web
 * view, so its state survives when the activity is recreated.
 */
package com.renmebex.app.manager.ui.vehicle_cameras;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;

import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.CamerasWebBinding;

import app.settings.AppPrefs;

import app.viewutil.ViewFinder;

import app.lambdas.ProviderLambda;

import qb.s_2;

import app.di.BaseActivity;

public final class VehicleCamerasActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached to one. The root is handed to the binding
        // below, so it must be a ConstraintLayout or the cast fails.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_vehicle_cameras, null, false);
        CamerasWebView camerasWebView = (CamerasWebView) ViewFinder.findView(viewInflate, R.id.webView);
        // The web view is the only required view. Without it, onCreate stops with the resource
        // name of the missing ID in the message.
        if (camerasWebView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.webView)));
        }
        setBinding(new CamerasWebBinding((ConstraintLayout) viewInflate, camerasWebView));

        a_2 viewBinding = this.binding;
        s_2.h(viewBinding);

        CamerasWebBinding camerasWebBinding = (CamerasWebBinding) viewBinding;
        ProviderLambda cameraCallback = new ProviderLambda(14, this);

        // Assigned before setVehicle, so the callback is already on the view when the first
        // vehicle is handed over.
        camerasWebBinding.camerasWebView.cameraCallback = cameraCallback;

        a_2 viewBinding2 = this.binding;
        s_2.h(viewBinding2);

        CamerasWebView camerasWebView3 = ((CamerasWebBinding) viewBinding2).camerasWebView;

        camerasWebView3.setVehicle(AppPrefs.getSelectedVehicle());
    }

    /**
     * Asked for by the page (CamerasJsBridge.reload): loads the selected vehicle's cameras again.
     */
    public final void updateCameras() {
        ((CamerasWebBinding) this.binding).camerasWebView.setVehicle(AppPrefs.getSelectedVehicle());
    }

    @Override
    public final void onPause() {
        // After the base pause, this runs window.events.pauseAll() inside the loaded page through
        // a javascript: URL.
        super.onPause();

        a_2 viewBinding = this.binding;
        s_2.h(viewBinding);

        ((CamerasWebBinding) viewBinding).camerasWebView.loadUrl("javascript:window.events.pauseAll()");
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        s_2.k("savedInstanceState", savedInstanceState);
        // The base restore runs first. Then the same bundle goes to the web view, which reads back
        // what its saveState wrote in onSaveInstanceState.
        super.onRestoreInstanceState(savedInstanceState);

        a_2 viewBinding = this.binding;
        s_2.h(viewBinding);

        CamerasWebView camerasWebView = ((CamerasWebBinding) viewBinding).camerasWebView;

        camerasWebView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        s_2.k("outState", outState);
        super.onSaveInstanceState(outState);

        a_2 viewBinding = this.binding;
        s_2.h(viewBinding);

        CamerasWebView camerasWebView = ((CamerasWebBinding) viewBinding).camerasWebView;

        camerasWebView.saveState(outState);
    }
}
