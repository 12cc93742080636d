/*
 * Describes the selectable base map layers. Each constant carries a stored key, a title string, a
 * preview image, a tile address template and the subdomains it rotates through. Companion turns a
 * stored key or an integer index back into a tile, and falls back to Google when nothing matches.
 */
package com.renmebex.app.manager.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.rallevia.core.StringVector;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.NoSuchElementException;

import qb.s_2;

import kotlin.enums.EnumEntries;

public enum MapTile {
    Google("tile_google"),
    GoogleHyb("tile_google_hyb"),
    Osm("tile_osm"),
    Bing("tile_bing"),
    BingSat("tile_bing_sat"),
    BingHyb("tile_bing_hyb");

    private static final EnumEntries $ENTRIES = s_2.t(values());
    /**
     * The key that Companion.from(String) compares against.
     */
    private final String value;

    MapTile(final String tile) { value = tile; }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getValue() {
        return value;
    }

    public int getTitle() {
        return switch (this) {
            case Google -> R.string.tile_google;
            case GoogleHyb -> R.string.tile_google_hyb;
            case Osm -> R.string.tile_osm;
            case Bing -> R.string.tile_bing;
            case BingSat -> R.string.tile_bing_sat;
            case BingHyb -> R.string.tile_bing_hyb;
        };
    }

    public int getImage() {
        return switch (this) {
            case Google -> R.drawable.tile_google;
            case GoogleHyb -> R.drawable.tile_google_hyb;
            case Osm -> R.drawable.tile_osm;
            case Bing -> R.drawable.tile_bing;
            case BingSat -> R.drawable.tile_bing_sat;
            case BingHyb -> R.drawable.tile_bing_hyb;
        };
    }

    public String getTile() {
        return switch (this) {
            // The templates hold placeholders for subdomain, x, y and zoom, and the two Google
            // templates also carry a bracketed language placeholder.
            case Google -> "https://mt{s}.google.com/vt/lyrs=m@167000000&hl=[lc]&x={x}&y={y}&z={zoom}";
            case GoogleHyb -> "https://mt{s}.google.com/vt/lyrs=y@167000000&hl=[lc]&x={x}&y={y}&z={zoom}";
            case Osm -> "https://{s}.tile.openstreetmap.org/{zoom}/{x}/{y}.png";
            // The Bing templates address a tile by a quadkey instead of by x, y and zoom.
            case Bing -> "https://ecn.t{s}.tiles.virtualearth.net/tiles/r{quadkey}.jpeg?g=733&mkt=en-US";
            case BingSat -> "https://ecn.t{s}.tiles.virtualearth.net/tiles/a{quadkey}.jpeg?g=733&mkt=en-US";
            case BingHyb -> "https://ecn.t{s}.tiles.virtualearth.net/tiles/h{quadkey}.jpeg?g=733&mkt=en-US";
        };
    }

    private String[] getSubDomains() {
        return switch (this) {
            // Osm rotates among three letter subdomains, and every other tile rotates among four
            // digit subdomains.
            case Osm -> new String[] { "a", "b", "c" };
            default -> new String[] { "0", "1", "2", "3" };
        };
    }

    /**
     * Copies the subdomains, in order, into a new StringVector: three entries for Osm and four for
     * any other tile.
     */
    public StringVector getVectors() {
        final var vector = new StringVector(getSubDomains().length);
        for (final String domain : getSubDomains()) {
            vector.add(domain);
        }
        return vector;
    }

    public boolean isGoogle() { return this == Google; }
    public boolean isGoogleHyb() { return this == GoogleHyb; }
    public boolean isOsm() { return this == Osm; }
    public boolean isBing() { return this == Bing; }
    public boolean isBingSat() { return this == BingSat; }
    public boolean isBingHyb() { return this == BingHyb; }

    public static final class Companion {
        // Falls back to Google when no tile has the given value.
        public MapTile from(final String value) {
            try {
                for (final var tile : MapTile.values()) {
                    if (tile.getValue().equals(value)) {
                        return tile;
                    }
                }
                // Thrown only to reach the catch below, which turns a missing or null key into the
                // Google default.
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            } catch (Exception e) {
                return Google;
            }
        }

        /**
         * The marker argument is unused; this constructor just delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * The indexes follow declaration order, so from(2) gives Osm, while 0 and any value
         * outside 1 to 5 give Google.
         */
        public MapTile from(final int value) {
            return switch (value) {
                case 1 -> GoogleHyb;
                case 2 -> Osm;
                case 3 -> Bing;
                case 4 -> BingSat;
                case 5 -> BingHyb;
                default -> Google;
            };
        }
    }

    public static final Companion Companion = new Companion(null);
}
