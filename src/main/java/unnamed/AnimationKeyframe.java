/*
 * Holds one segment of a keyframed animation: a start and end value, the frames where it begins
 * and ends, and either one shared interpolator or separate in and out interpolators.
 * getStartProgress and getEndProgress map those frames onto the owning composition's 0..1
 * progress. Each result is computed lazily on first call and cached in startProgress or
 * endProgress. getEndProgress builds on getStartProgress, so both use the same frame range.
 * Keyframes with no composition, such as static values, report a fixed span of 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

public class AnimationKeyframe {

    public final Interpolator interpolator;

    public final AnimationState composition;

    public final Interpolator inInterpolator;
    public final float startFrame;
    public final Object startValue;
    public Object endValue;
    public Float endFrame;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks a progress that has not been computed
     * yet; the getters replace it on first use.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF pathCp1 = null;

    public PointF pathCp2 = null;

    public final Interpolator outInterpolator;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;

    /**
     * Leaves endFrame null, so getEndProgress treats this segment as running to progress 1.
     */
    public AnimationKeyframe(AnimationState composition, Object startValue, Object endValue, BaseInterpolator inInterpolator, BaseInterpolator outInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.inInterpolator = inInterpolator;
        this.outInterpolator = outInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public AnimationKeyframe(AnimationState composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator inInterpolator, Interpolator outInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.inInterpolator = inInterpolator;
        this.outInterpolator = outInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public AnimationKeyframe(AnimationState composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.inInterpolator = null;
        this.outInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A keyframe with no composition that covers every frame, from Float.MIN_VALUE to
     * Float.MAX_VALUE; its progress getters return 0 and 1 directly.
     */
    public AnimationKeyframe(FrameValue startValue, FrameValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.inInterpolator = null;
        this.outInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * A constant keyframe: the same value at both ends and the widest possible frame range.
     */
    public AnimationKeyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.inInterpolator = null;
        this.outInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        AnimationState composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            // A null endFrame means the segment lasts until the end of the composition.
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // The frame span is divided by the composition length in double and then cast.
                // Example: composition frames 0..60, startFrame 15 and endFrame 45 give 0.25 +
                // 30/60 = 0.75.
                this.endProgress = (float) (getStartProgress() + (double) (this.endFrame - this.startFrame) / (composition.endFrame - composition.startFrame));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        AnimationState composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            float compositionStartFrame = composition.startFrame;
            // Example: composition frames 10..70 and startFrame 25 give (25 - 10) / 60 = 0.25.
            this.startProgress = (this.startFrame - compositionStartFrame) / (composition.endFrame - compositionStartFrame);
        }
        return this.startProgress;
    }

    /**
     * True only when none of the three interpolator slots is set.
     */
    public final boolean hasNoInterpolator() {
        return this.interpolator == null && this.inInterpolator == null && this.outInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
