// Stand-in for the chart library (not served under these names): a y axis; it stores what the x axis stores and three switches.
package com.github.mikephil.charting.c;

public class l extends j {
    boolean flagA = true, flagB = true, flagC = true;

    public void a(boolean flag) {
        flagA = flag;
    }

    public void b(boolean flag) {
        flagB = flag;
    }

    public void c(boolean flag) {
        flagC = flag;
    }
}
