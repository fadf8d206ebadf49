// Stand-in for the chart library (not served under these names): the value-selected listener.
package com.github.mikephil.charting.h;

import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.f.c_2;

public interface e {

    void a(h entry, int dataSetIndex, c_2 highlight);

    // the highlight was cleared
    void a();
}
