/*
 * Maps integer codes from native code to drag modes and back. No constant gives an explicit code,
 * so each takes the next counter value: VERTEX is 0 and ELEMENT is 1.
 */
package com.rallevia.ui;

public enum VectorElementDragMode {
  VECTOR_ELEMENT_DRAG_MODE_VERTEX,
  VECTOR_ELEMENT_DRAG_MODE_ELEMENT;
  
  public final int swigValue() {
    return swigValue;
  }

  public static VectorElementDragMode swigToEnum(int swigValue) {
    VectorElementDragMode[] swigValues = VectorElementDragMode.class.getEnumConstants();
    // When the codes match declaration order, the code indexes the array directly. Otherwise a
    // linear scan runs, and a code that matches nothing throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VectorElementDragMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VectorElementDragMode.class + " with value " + swigValue);
  }

  private VectorElementDragMode() {
    this.swigValue = SwigNext.next++;
  }

  private VectorElementDragMode(int swigValue) {
    this.swigValue = swigValue;
    // Any implicit constant declared after this one continues counting from one past the explicit
    // code.
    SwigNext.next = swigValue+1;
  }

  private VectorElementDragMode(VectorElementDragMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
