// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.core;

public enum VariantType {
    VARIANT_TYPE_NULL,
    VARIANT_TYPE_STRING
}
