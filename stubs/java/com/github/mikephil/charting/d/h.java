// Stand-in for the chart library (not served under these names): one entry, a value at an x index.
package com.github.mikephil.charting.d;

public class h {
    private final float value;
    private final int xIndex;

    public h(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float b() {
        return value;
    }

    public int e() {
        return xIndex;
    }
}
