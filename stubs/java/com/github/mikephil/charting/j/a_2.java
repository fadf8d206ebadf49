// Stand-in for the chart library (not served under these names): a size, width a and height b.
package com.github.mikephil.charting.j;

public class a_2 {
    public float a;
    public float b;

    public a_2(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
