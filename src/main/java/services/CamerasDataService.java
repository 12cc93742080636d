package services;

import app.network.api.ApiClient;

/**
 * Client that asks for the camera token of a vehicle.
 */
public final class CamerasDataService extends ApiClient {
    public CamerasDataService() {
        super(0);
    }

    /** Drops the requests still pending, as the camera view goes away. */
    public void cancel() {
        clearCache();
    }
}
