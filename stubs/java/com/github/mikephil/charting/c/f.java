// Stand-in for the chart library (not served under these names): the legend's position.
package com.github.mikephil.charting.c;

public enum f {
    RIGHT_OF_CHART_INSIDE
}
