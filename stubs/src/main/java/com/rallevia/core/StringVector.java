// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

import java.util.ArrayList;

public class StringVector {
    private final ArrayList<String> items = new ArrayList<>();

    /** Like the SDK's vector(n): starts with n empty strings. */
    public StringVector(long n) {
        for (long i = 0; i < n; i++) {
            items.add("");
        }
    }

    public long size() {
        return items.size();
    }

    public String get(int i) {
        return items.get(i);
    }

    public void add(String x) {
        items.add(x);
    }
}
