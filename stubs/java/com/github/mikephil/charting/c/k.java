// Stand-in for the chart library (not served under these names): the x axis' position.
package com.github.mikephil.charting.c;

public enum k {
    BOTTOM
}
