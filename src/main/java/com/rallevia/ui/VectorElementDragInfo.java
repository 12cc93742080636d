/*
 * Wraps a native drag-info object held as a raw pointer, and reads its drag mode, map and screen
 * positions and dragged element through JNI calls that each pass that pointer. The ownership flag
 * decides whether delete frees the native object, and finalize also runs delete.
 */
package com.rallevia.ui;

import com.rallevia.core.MapPos;
import com.rallevia.core.ScreenPos;
import com.rallevia.vectorelements.VectorElement;

public class VectorElementDragInfo {
  private long swigCPtr;
  /**
   * When true, delete frees the native object; it is cleared before the free so that a second
   * delete cannot free the object again.
   */
  protected boolean swigCMemOwn;
  
  public VectorElementDragInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }
  
  public static long getCPtr(VectorElementDragInfo obj) {
    // A null wrapper maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Synchronized and idempotent: the pointer is zeroed after the first call, so any later call,
   * including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorElementDragInfoModuleJNI.delete_VectorElementDragInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof VectorElementDragInfo) {
      // Equality rests on the raw native pointer, so two wrappers of the same native object are
      // equal.
      return ((VectorElementDragInfo) obj).swigGetRawPtr() == this.swigGetRawPtr();
    }
    return false;
  }
  
  @Override
  public void finalize() { delete(); }
  
  public VectorElementDragMode getDragMode() {
    return VectorElementDragMode.swigToEnum(VectorElementDragInfoModuleJNI.VectorElementDragInfo_getDragMode(swigCPtr, this));
  }
  
  public MapPos getMapPos() {
    return new MapPos(VectorElementDragInfoModuleJNI.VectorElementDragInfo_getMapPos(swigCPtr, this), true);
  }
  
  public ScreenPos getScreenPos() {
    return new ScreenPos(VectorElementDragInfoModuleJNI.VectorElementDragInfo_getScreenPos(swigCPtr, this), true);
  }
  
  public VectorElement getVectorElement() {
    long cPtr = VectorElementDragInfoModuleJNI.VectorElementDragInfo_getVectorElement(swigCPtr, this);
    // A zero pointer means there is no element, and the method returns null.
    return (cPtr == 0) ? null : VectorElement.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the raw pointer, so equal wrappers still get equal hashes.
    return (int) swigGetRawPtr();
  }

  public long swigGetRawPtr() {
    return VectorElementDragInfoModuleJNI.VectorElementDragInfo_swigGetRawPtr(swigCPtr, this);
  }
  
}
