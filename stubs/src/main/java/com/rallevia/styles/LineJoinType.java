// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.styles;

public enum LineJoinType {
    LINE_JOIN_TYPE_ROUND
}
