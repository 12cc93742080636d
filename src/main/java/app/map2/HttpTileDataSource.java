/*
 * Sets up an HTTP tile source for a tile model. It uses zoom levels 1 to 19, a URL with the locale
 * filled in, the model's subdomains, and a fixed set of request headers.
 */
package app.map2;

import androidx.annotation.NonNull;

import com.rallevia.core.StringMap;
import com.rallevia.datasources.HTTPTileDataSource;
import com.renmebex.app.manager.models.MapTile;

import text.StringUtils;

import app.settings.AppPrefs;

public final class HttpTileDataSource extends HTTPTileDataSource {
    public HttpTileDataSource(@NonNull MapTile model) {
        // Each "[lc]" marker in the model's tile URL is replaced by the current locale before the
        // URL becomes the base.
        super(
                /* minZoom  */ 1,
                /* maxZoom  */ 19,
                /* baseUrl  */ StringUtils.replace(model.getTile(), "[lc]", AppPrefs.getLocale())
        );
        setSubdomains(model.getVectors());
        // These headers are set once here and go with the source's tile requests.
        final StringMap headers = new StringMap();
        headers.set("User-Agent", "PostmanRuntime/7.30.0");
        headers.set("Accept", "*/*");
        headers.set("Cache-Control", "no-cache");
        headers.set("Accept-Encoding", "gzip, deflate, br");
        headers.set("Connection", "keep-alive");
        setHTTPHeaders(headers);
    }
}
