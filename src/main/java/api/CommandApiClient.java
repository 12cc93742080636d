package api;

import app.network.api.ApiClient;

/**
 * Client of the command forms: ApiClient with no calls of its own.
 */
public class CommandApiClient extends ApiClient {
    public CommandApiClient() {
        super(0);
    }
}
