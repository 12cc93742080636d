// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.datasources;

import com.rallevia.core.StringMap;
import com.rallevia.core.StringVector;

/** Keeps the URL template, subdomains and headers; never requests a tile. */
public class HTTPTileDataSource extends TileDataSource {
    private final String baseURL;
    private StringVector subdomains = new StringVector(0);
    private StringMap httpHeaders = new StringMap();

    public HTTPTileDataSource(int minZoom, int maxZoom, String baseURL) {
        super(minZoom, maxZoom);
        this.baseURL = baseURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public StringVector getSubdomains() {
        return subdomains;
    }

    public void setSubdomains(StringVector subdomains) {
        this.subdomains = subdomains;
    }

    public StringMap getHTTPHeaders() {
        return httpHeaders;
    }

    public void setHTTPHeaders(StringMap headers) {
        this.httpHeaders = headers;
    }
}
