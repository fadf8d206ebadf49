// Stand-in for the chart library (not served under these names): the axis a data set depends on.
package com.github.mikephil.charting.c;

public enum m {
    LEFT
}
