// Stand-in for the chart library (not served under these names): the gesture listener. The stand-in calls a(MotionEvent, c_2) when a
// touch starts, a(MotionEvent) on a long press and b(MotionEvent, c_2) when the touch ends.
package com.github.mikephil.charting.h;

import android.view.MotionEvent;

public interface d {

    void a(MotionEvent me, c_2 lastPerformedGesture);

    void b(MotionEvent me, c_2 lastPerformedGesture);

    void a(MotionEvent me);

    void b(MotionEvent me);

    void c(MotionEvent me);

    void a(MotionEvent me, float originalX, float originalY);

    void b(MotionEvent me, float originalX, float originalY);

    void a(MotionEvent me, MotionEvent me2, float velocityX, float velocityY);
}
