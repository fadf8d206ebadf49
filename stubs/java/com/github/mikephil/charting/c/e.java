// Stand-in for the chart library (not served under these names): the legend's form.
package com.github.mikephil.charting.c;

public enum e {
    LINE
}
