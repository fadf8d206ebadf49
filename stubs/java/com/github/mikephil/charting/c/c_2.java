// Stand-in for the chart library (not served under these names): the legend; its setters store, the stand-in draws no legend.
package com.github.mikephil.charting.c;

public class c_2 {
    e form;
    f position;
    float formSize, textSize;
    int textColor;
    boolean flagD = true;

    public void a(e form) {
        this.form = form;
    }

    public void a(f position) {
        this.position = position;
    }

    public void b(float formSize) {
        this.formSize = formSize;
    }

    public void a(float textSize) {
        this.textSize = textSize;
    }

    public void c(int textColor) {
        this.textColor = textColor;
    }

    public void d(boolean flag) {
        flagD = flag;
    }
}
