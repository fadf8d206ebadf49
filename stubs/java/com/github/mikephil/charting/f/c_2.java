// Stand-in for the chart library (not served under these names): a highlight, the x index and the data set that a touch picked.
package com.github.mikephil.charting.f;

public class c_2 {
    private final int xIndex;
    private final int dataSetIndex;

    public c_2(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int a() {
        return dataSetIndex;
    }

    public int b() {
        return xIndex;
    }
}
