// Stand-in for the chart library (not served under these names): the gesture a touch performed.
package com.github.mikephil.charting.h;

public enum c_2 {
    NONE, LONG_PRESS, DRAG
}
