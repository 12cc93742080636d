/*
 * Receives a camera token result and loads the online camera page into a CamerasWebView, with the
 * token in the query string. Empty results, the start of loading and both error kinds are ignored,
 * so only a successful load changes the view.
 */
package com.renmebex.app.manager.views.cameras_web_view.listeners

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.CameraTokenModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView

class CameraTokenListener : IDataListener<CameraTokenModel> {
    private val webView: CamerasWebView

    constructor(webView: CamerasWebView) {
        this.webView = webView
    }

    override fun onEmptyResult() = Unit

    override fun beforeLoading() = Unit

    override fun onError(error: ServerExceptionModel) {

    }

    override fun onError(error: Exception) {

    }

    override fun onDataLoaded(data: CameraTokenModel) {
        // A null vehicle gives a null cameraType and takes the else branch.
        val cameraType = webView.vehicle?.cameraType
        when {
            cameraType == 2 -> {
                webView.loadUrl("${Endpoints.WFL_URL}/maps/OnlineCameraICarVisions.aspx?t=${data.token}")
            }
            else -> {
                webView.loadUrl("${Endpoints.WFL_URL}/maps/OnlineCameraICarVisions.aspx?t=${data.token}")
            }
        }
    }
}
