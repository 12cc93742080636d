package network;

import app.network.api.ApiClient;

/**
 * Client of the reports list.
 */
public final class ReportsApi extends ApiClient {
    public ReportsApi() {
        super(0);
    }

    /** Drops the requests still pending, as the list goes away. */
    public void cancel() {
        clearCache();
    }
}
