/*
 * Maps language tags such as "en" or "de-DE" to integer codes, filling the map in an instance
 * initializer as each instance is built.
 */
package app.locale;

import java.util.HashMap;

/**
 * The raw HashMap lets put take any types, but the overrides only guard lookups and removals.
 */
public final class LanguageCodeMap extends HashMap {

    // Lookups only match String keys and Integer values
    @Override
    public final boolean containsKey(Object o) {
        if (!(o instanceof String)) {
            return false;
        }
        return super.containsKey((String) o);
    }

    @Override
    public final boolean containsValue(Object o) {
        if (!(o instanceof Integer)) {
            return false;
        }
        return super.containsValue((Integer) o);
    }

    @Override
    public final Object get(Object o) {
        if (!(o instanceof String)) {
            return null;
        }
        return (Integer) super.get((String) o);
    }

    /**
     * A non-String key returns the given default without consulting the map, so a miss never
     * throws.
     */
    @Override
    public final Object getOrDefault(Object o, Object o2) {
        if (!(o instanceof String)) {
            return o2;
        }
        return (Integer) super.getOrDefault((String) o, (Integer) o2);
    }

    @Override
    public final Object remove(Object o) {
        if (!(o instanceof String)) {
            return null;
        }
        return (Integer) super.remove((String) o);
    }

    /**
     * Both key and value must match in type and content; otherwise nothing is removed and false is
     * returned.
     */
    @Override
    public final boolean remove(Object o, Object obj) {
        if (!(o instanceof String)) {
            return false;
        }
        if (!(obj instanceof Integer)) {
            return false;
        }
        return super.remove((String) o, (Integer) obj);
    }

    {
        put("en", 1);
        put("nl-NL", 2);
        put("de-DE", 3);
        put("he", 18);
        put("es", 5);
        put("ru", 19);
        put("th", 22);
        put("fr", 6);
        // As the later put for "es", this one replaces 5, so get("es") returns 15.
        put("es", 15);
    }
}
