package app.network;

import app.api.RequestOptions;

import app.checks.NullChecks;

public final class NetworkRequestConfig {

    public final String mEndpoint;
    public final RequestOptions options;

    /**
     * mEndpoint must be non-null. options is stored without a check and may be null.
     */
    public NetworkRequestConfig(String mEndpoint, RequestOptions options) {
        NullChecks.checkParameter("mEndpoint", mEndpoint);
        this.mEndpoint = mEndpoint;
        this.options = options;
    }
}
