/*
 * Fetches a camera token with a GET whose query carries the nickName and deviceId from the request
 * model, and passes the CAMERA_TOKEN-typed reply to the listener.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.ICamerasDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.CameraTokenModel
import com.renmebex.app.manager.models.GetCameraTokenModel
import java.net.URLEncoder

/**
 * In getCameraToken, a null nickName or deviceId becomes the text null through toString(), and
 * that text is then encoded and sent like any other value.
 */
class CamerasDataService: BaseDataService(), ICamerasDataSource {
    /**
     * Query values are inserted URL-encoded as their string form in this order, e.g. nickName "cam1", deviceId
     * 7 gives "?nickName=cam1&deviceId=7".
     */
    override fun getCameraToken(data: GetCameraTokenModel,
                                    listener: IDataListener<CameraTokenModel>?
    ) {
        get(Endpoints.GET_CAMERA_TOKEN + "?nickName=" + URLEncoder.encode(data.nickName.toString(), "UTF-8")
                + "&deviceId=" + URLEncoder.encode(data.deviceId.toString(), "UTF-8"),
            TypeTokens.CAMERA_TOKEN, listener)
    }
}
