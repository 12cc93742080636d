/*
 * Represents the fixed version 1.9.0, packed into one int code that drives ordering, equality and
 * hashing. CURRENT holds a shared instance.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ranges.IntRange;

import runtime.Intrinsics;

final public class Version implements Comparable {
    public final int code;

    public static final Version CURRENT = new Version();

    public Version() {
        int major = 1;
        int minor = 9;
        int hotfix = 0;

        // Each part must lie in 0..255 so that it fills exactly one byte of the code.
        boolean valid = (new IntRange(0, 255)).contains(major) &&
                (new IntRange(0, 255)).contains(minor) &&
                (new IntRange(0, 255)).contains(hotfix);
        if (!valid) {
            throw new IllegalArgumentException("Version components are out of range: 1.9.0".toString());
        } else {
            // For example, 1.9.0 packs to (1 << 16) + (9 << 8) + 0 = 65536 + 2304 = 67840.
            code = (major << 16) + (minor << 8) + hotfix;
        }
    }

    public int compareTo(@NonNull Object other) {
        Intrinsics.checkNotNullParameter("other", other);
        // Codes are at most 16777215, so the subtraction cannot overflow. An argument that is not
        // a Version throws ClassCastException.
        return this.code - ((Version) other).code;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;

        Version otherVersion = null;
        if (other instanceof Version) otherVersion = (Version) other;
        if (otherVersion == null) return false;

        return this.code == otherVersion.code;
    }

    public int hashCode() {
        return this.code;
    }

    @NonNull
    public String toString() {
        return "1.9.0";
    }
}
