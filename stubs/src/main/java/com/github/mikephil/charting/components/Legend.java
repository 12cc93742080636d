// Stand-in for the library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int form;
    public int alignment;
    public boolean drawInside;
    public float xEntrySpace = 6f;
    public float yEntrySpace;
}
