package app.network;

import callbacks.ResultCallback;

import app.checks.NullChecks;

public final class NetworkRequestConfig {

    public final String mEndpoint;
    public final ResultCallback options;

    /**
     * mEndpoint must be non-null. options is stored without a check and may be null.
     */
    public NetworkRequestConfig(String mEndpoint, ResultCallback options) {
        NullChecks.checkParameter("mEndpoint", mEndpoint);
        this.mEndpoint = mEndpoint;
        this.options = options;
    }
}
