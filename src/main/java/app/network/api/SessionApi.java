package app.network.api;

import api.CommandApiClient;

/**
 * Client the command forms send through; it adds nothing to CommandApiClient.
 */
public final class SessionApi extends CommandApiClient {
}
