// Stand-in for the chart library (not served under these names): line data, the x labels and the data sets.
package com.github.mikephil.charting.d;

import java.util.List;

public class j {
    private final List xVals;
    private final List dataSets;

    public j(List xVals, List dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List k() {
        return xVals;
    }

    public List l() {
        return dataSets;
    }
}
