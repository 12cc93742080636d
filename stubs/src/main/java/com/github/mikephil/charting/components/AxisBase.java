// Stand-in for the library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    public int labelCount = 6;
    public boolean drawGridLines = true;
    public boolean customMinimum;
    public boolean customMaximum;
    public float minimum;
    public float maximum;
    public float range;
}
