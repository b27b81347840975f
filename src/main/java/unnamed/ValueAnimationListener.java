/*
 * Animator listener that drives the host's value sink from its current value toward a target
 * chosen by the subclass. The first update captures the start and target values, and each update
 * writes the interpolated value truncated to a whole number. The end event writes the truncated
 * target and clears started, so the next run captures fresh values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class ValueAnimationListener extends AnimatorListenerAdapter
        implements ValueAnimator.AnimatorUpdateListener {
    public boolean started;
    public float startValue, endValue;
    public final AnimationHost host;

    public ValueAnimationListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Truncated toward zero; for example, a target of 7.9 ends at 7.
        float finalValue = (int) endValue;
        ValueSink sink = host.valueSink;
        if (sink != null) sink.setValue(finalValue);
        started = false;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!started) {
            ValueSink sink = host.valueSink;
            // With no sink, the animation starts from 0.
            startValue = sink == null ? 0 : sink.state.value;
            endValue = computeTarget();
            started = true;
        }
        float min = startValue, diff = endValue - min, fraction = animation.getAnimatedFraction();
        // For example, start 10, end 20 and fraction 0.55 give 15.5, which is written as 15.
        float value = (int) (min + diff * fraction);
        ValueSink sink = host.valueSink;
        if (sink != null) sink.setValue(value);
    }

    public abstract float computeTarget();
}
