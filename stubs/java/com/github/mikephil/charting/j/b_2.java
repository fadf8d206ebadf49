// Stand-in for the chart library (not served under these names): a point in values, x a and y b.
package com.github.mikephil.charting.j;

public class b_2 {
    public double a;
    public double b;

    public b_2(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
