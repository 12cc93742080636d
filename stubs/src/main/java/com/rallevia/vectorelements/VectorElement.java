// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.vectorelements;

import com.rallevia.core.Variant;

import java.util.HashMap;

public abstract class VectorElement {
    private final HashMap<String, Variant> metaData = new HashMap<>();
    private long id = -1;

    public static VectorElement swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        throw new UnsupportedOperationException("No native map objects in the stand-in");
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** A missing key gives a null-type Variant, as in the SDK. */
    public Variant getMetaDataElement(String key) {
        Variant element = metaData.get(key);
        return element != null ? element : new Variant();
    }

    public void setMetaDataElement(String key, Variant element) {
        metaData.put(key, element);
    }
}
