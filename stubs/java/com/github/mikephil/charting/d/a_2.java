// Stand-in for the chart library (not served under these names): bar data as j.d reads it (nothing in this app draws bars).
package com.github.mikephil.charting.d;

public interface a_2 {

    // the number of data sets
    int f();

    // the space between groups
    float a();
}
