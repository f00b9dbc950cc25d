/* Stand-in for MPAndroidChart's ChartAnimator (not served here): the x and y phases (0..1) the
 * renderers multiply into the drawn data, run from 0 to 1 by animateX/animateY; each frame calls
 * the chart's update listener, which redraws it. */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, a -> mPhaseX = (float) a.getAnimatedValue());
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, a -> mPhaseY = (float) a.getAnimatedValue());
    }

    /** Runs 0..1 over durationMillis, giving each value to setPhase, then to the chart's listener. */
    private void animate(int durationMillis, ValueAnimator.AnimatorUpdateListener setPhase) {
        // This runs with ValueAnimator's default accelerate-decelerate timing, where the library's
        // animateX without an easing runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(setPhase);
        animator.addUpdateListener(mListener);
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
