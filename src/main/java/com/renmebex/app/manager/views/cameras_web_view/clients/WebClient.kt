/*
 * WebChromeClient subclass that holds a CamerasWebView reference and overrides no callbacks.
 */
package com.renmebex.app.manager.views.cameras_web_view.clients

import android.webkit.WebChromeClient

import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView

class WebClient(private val view: CamerasWebView) : WebChromeClient() {
}
