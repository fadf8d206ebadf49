/*
 * Plain holder pairing an x position with a data set index and an axis object of type g.
 */
package com.github.mikephil.charting.j;

public class c_2 {
    public float a;
    public int b;
    public com.github.mikephil.charting.d.g c;

    public c_2(float xToUse, int dataSetIndex, com.github.mikephil.charting.d.g axis) {
        this.a = xToUse;
        this.b = dataSetIndex;
        this.c = axis;
    }
}
