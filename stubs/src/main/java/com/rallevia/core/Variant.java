// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

public class Variant {
    private final String string;

    public Variant() {
        this.string = null;
    }

    public Variant(String string) {
        this.string = string;
    }

    public VariantType getType() {
        return string != null ? VariantType.VARIANT_TYPE_STRING : VariantType.VARIANT_TYPE_NULL;
    }

    public String getString() {
        return string != null ? string : "";
    }
}
