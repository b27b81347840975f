/*
 * Animation update listener that blends two ints by the animator's progress and redraws a
 * SpotlightView on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalrador.sdk2.inquiry.shared.ui.SpotlightView;

public final class SpotlightColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SpotlightView spotlight;
    public final int startValue;
    public final int endValue;

    public SpotlightColorAnimator(SpotlightView spotlight, int startValue, int endValue) {
        this.spotlight = spotlight;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SpotlightView view = this.spotlight;
        int i = SpotlightView.j;

        animation.getClass();
        // The interpolated fraction from the ValueAnimator is passed as the weight between
        // startValue and endValue.
        float interval = animation.getAnimatedFraction();

        int val = ColorInterpolation.blend(this.startValue, interval, this.endValue);
        view.d = val;

        // invalidate() makes the view draw again with the new blended value.
        view.invalidate();
    }
}
