/*
 * Hosts a web page for a vehicle's cameras: the WebView runs with JavaScript and DOM storage, uses
 * a fullscreen-capable chrome client, and lets page scripts call a bridge object named
 * "MobileInterface". Assigning a vehicle queues a GET for a camera token on a lazily created
 * CamerasDataService, and the reply goes to a lazily created CamerasWebLoader listener. The view
 * also keeps the state, message and token values that the ViewStateListener setters and the token
 * setter write. Detaching from the window cancels the data service.
 */
package com.renmebex.app.manager.views.cameras_web_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import api.ApiConfig;
import api.ResponseTypes;

import kotlin.jvm.functions.Function0;

import app.cameras.web.CamerasWebLoader;

import app.cameras.CamerasJsBridge;
import app.cameras.CamerasWebViewCallback;

import checks.NullChecks;

import com.renmebex.app.manager.models.GetCameraTokenModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;

import java.lang.reflect.Type;

import lazyvalues.LazyValues;

import app.network.api.ApiClient;
import services.CamerasDataService;

import app.util.SynchronizedLazy;

import viewstate.ViewStateListener;

import app.webview.fullscreen.FullscreenChromeClient;

@SuppressLint({ "SetJavaScriptEnabled" })
public final class CamerasWebView extends WebView implements ViewStateListener {

   // Public and unset by any code in this class.
   public Function0 cameraCallback;
   public final SynchronizedLazy listenerLazy;
   public final SynchronizedLazy camerasDataServiceLazy;
   public int message;
   public ViewState state;
   public String token;
   public VehicleModel vehicle;

   public CamerasWebView(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      NullChecks.checkParameter("context", context);
      NullChecks.checkParameter("attrs", attrs);

      final WebSettings webSettings = getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setLoadWithOverviewMode(true);
      final WebSettings webSettings2 = getSettings();
      webSettings2.setDomStorageEnabled(true);
      final FullscreenChromeClient fullscreenChromeClient = new FullscreenChromeClient(this,
         context);
      setWebChromeClient(fullscreenChromeClient);
      state = ViewState.None;
      token = "";
      // The CamerasWebViewCallback passed here produces the CamerasWebLoader that receives token
      // responses.
      final SynchronizedLazy listenerLazy = new SynchronizedLazy(new CamerasWebViewCallback(this, 0));
      this.listenerLazy = listenerLazy;
      final SynchronizedLazy mCamerasDataServiceLazy = new SynchronizedLazy(LazyValues.CAMERAS_DATA_SERVICE);
      this.camerasDataServiceLazy = mCamerasDataServiceLazy;
      final WebSettings webSettings3 = getSettings();
      webSettings3.setUseWideViewPort(true);
      // Cache mode and file access are set only in this block; the other flags match the ones set
      // above.
      webSettings3.setCacheMode(1);
      webSettings3.setDomStorageEnabled(true);
      webSettings3.setJavaScriptEnabled(true);
      webSettings3.setAllowFileAccess(true);
      // Exposed to page scripts as "MobileInterface"
      final CamerasJsBridge camerasWebViewJsBridge = new CamerasJsBridge(this);
      // The bridge receives this view, so calls made from the page can reach it.
      addJavascriptInterface(camerasWebViewJsBridge, "MobileInterface");
   }

   private final CamerasDataService getMCamerasDataService() {
      return (CamerasDataService) camerasDataServiceLazy.getValue();
   }

   private final CamerasWebLoader getMListener() {
      return (CamerasWebLoader) listenerLazy.getValue();
   }

   public final VehicleModel getVehicle() {
      return this.vehicle;
   }

   // A null vehicle is stored but triggers no request. Otherwise the URL is the API base plus
   // "/Cameras/GetCameraToken" with the encoded nickname and the vehicle id. A vehicle with a null
   // nickname and id 7 gives "...?nickName=&deviceId=7", and a nickname with a space is sent with
   // that space escaped as "%20".
   public final void setVehicle(final VehicleModel vehicle) {
      this.vehicle = vehicle;
      if (vehicle != null) {
         final ApiClient mCamerasDataService = getMCamerasDataService();
         String nickname = vehicle.getNickname();
         if (nickname == null) {
            nickname = "";
         }
         final GetCameraTokenModel model = new GetCameraTokenModel(nickname, vehicle.getId());
         final CamerasWebLoader mListener = getMListener();
         final String string =
            ApiConfig.baseUrl() + "/Cameras" + ("/GetCameraToken")
               + "?nickName=" + Uri.encode(model.getNickName())
               + ("&deviceId=")
               + model.getDeviceId();
         // The response type is checked for null and passed on as a reflective Type so the service
         // can parse the token reply.
         final Object value = ResponseTypes.cameraToken.getValue();
         NullChecks.checkExpression("getValue(...)", value);
         mCamerasDataService.enqueueGet(string, (Type) value, mListener);
      }
   }

   public int getMessage() {
      return this.message;
   }

   @Override
   public void setMessage(final int message) {
      this.message = message;
   }

   public ViewState getState() {
      return this.state;
   }

   @Override
   public void setState(final ViewState state) {
      // Rejects null, so state always holds a ViewState; it starts as None.
      NullChecks.checkParameter("<set-?>", state);
      this.state = state;
   }

   public final String getToken() {
      return this.token;
   }

   public final void setToken(final String token) {
      // Rejects null; the token starts as an empty string.
      NullChecks.checkParameter("<set-?>", token);
      this.token = token;
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Cancels the data service's requests when the view leaves the window, so no token reply is
      // delivered after that.
      getMCamerasDataService().cancel();
   }

}
