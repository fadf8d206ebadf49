// Stand-in for the chart library (not served under these names): a data set, its entries and label, on the left axis.
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.c.m;

import java.util.List;

public class g {
    private final List entries;
    private final String label;

    public g(List entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List getEntries() {
        return entries;
    }

    public String o() {
        return label;
    }

    /**
     * The entry at the x index, or null when the set has none there.
     */
    public h c(int xIndex) {
        for (Object entry : entries) {
            if (((h) entry).e() == xIndex) {
                return (h) entry;
            }
        }
        return null;
    }

    public m q() {
        return m.LEFT;
    }
}
