/*
 * Offers camera token requests as an ICamerasDataSource by forwarding each call to a
 * CamerasDataService that the repository creates itself.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.ICamerasDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.CamerasDataService
import com.renmebex.app.manager.models.CameraTokenModel
import com.renmebex.app.manager.models.GetCameraTokenModel

/**
 * Each repository instance builds its own CamerasDataService and holds it in the inherited
 * dataService field.
 */
class CamerasRepository: BaseRepository<ICamerasDataSource>(
    CamerasDataService()
), ICamerasDataSource {

    /**
     * The listener is passed through unchanged, so results and errors arrive however
     * CamerasDataService reports them.
     */
    override fun getCameraToken(data: GetCameraTokenModel, listener: IDataListener<CameraTokenModel>?) {
        dataService.getCameraToken(data, listener)
    }
}
