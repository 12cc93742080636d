// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.ui;

/** The stand-in drags nothing, so no drag info has a native side: the getters refuse, delete does nothing. */
public class VectorElementDragInfoModuleJNI {
    public static void delete_VectorElementDragInfo(long jarg1) {
    }

    public static int VectorElementDragInfo_getDragMode(long jarg1, VectorElementDragInfo jarg1_) {
        throw new UnsupportedOperationException("No native map objects in the stand-in");
    }

    public static long VectorElementDragInfo_getMapPos(long jarg1, VectorElementDragInfo jarg1_) {
        throw new UnsupportedOperationException("No native map objects in the stand-in");
    }

    public static long VectorElementDragInfo_getScreenPos(long jarg1, VectorElementDragInfo jarg1_) {
        throw new UnsupportedOperationException("No native map objects in the stand-in");
    }

    public static long VectorElementDragInfo_getVectorElement(long jarg1, VectorElementDragInfo jarg1_) {
        throw new UnsupportedOperationException("No native map objects in the stand-in");
    }

    public static long VectorElementDragInfo_swigGetRawPtr(long jarg1, VectorElementDragInfo jarg1_) {
        return jarg1;
    }
}
