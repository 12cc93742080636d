// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

import java.util.LinkedHashMap;

public class StringMap {
    private final LinkedHashMap<String, String> items = new LinkedHashMap<>();

    public long size() {
        return items.size();
    }

    public String get(String key) {
        return items.get(key);
    }

    public void set(String key, String value) {
        items.put(key, value);
    }
}
