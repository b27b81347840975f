/*
 * Describes one animation segment: start and end values, a start frame and an optional end frame,
 * and either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress map the frames onto a 0 to 1 scale using the composition's l and m fields,
 * computing each value once and caching it. Keyframes built without a composition report progress
 * 0 and 1.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import t5.j_2;

public class Keyframe<T> {
    public final j_2 composition;
    public final T startValue;
    /**
     * endValue and endFrame are not final, so a caller may fill them in after construction;
     * because getEndProgress caches its result, endFrame has to be set before the first call.
     */
    public T endValue;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    public final float startFrame;
    @Nullable
    public Float endFrame;

    public float startProgress = -3.9876458E6F;
    public float endProgress = -3.9876458E6F;

    public int startFrameIndex = 784923401;
    public int endFrameIndex = 784923401;

    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache  = Float.MIN_VALUE;

    @Nullable
    public PointF pathStartPoint = null;
    @Nullable
    public PointF pathEndPoint = null;

    /**
     * Single-interpolator form; the x and y interpolators stay null.
     */
    public Keyframe(j_2 composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form; endFrame is left null, so getEndProgress returns 1 unless endFrame is
     * assigned before the first call.
     */
    public Keyframe(j_2 composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(j_2 composition, @Nullable PointF startValue, @Nullable PointF endValue,
                    @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        // The PointF values are cast unchecked to T, so this form fits only keyframes whose T is
        // PointF; a mismatch shows up as ClassCastException where a value is later used as a
        // specific type.
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public final float getEndProgress() {
        // Without a composition the segment ends at the top of the range.
        if (composition == null) {
            return 1f;
        }
        if (endProgressCache == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgressCache = 1f;
            } else {
                // Adds the frame length as a fraction of the same span: with l 0, m 100,
                // startFrame 25 and endFrame 75, that is 0.25 + 50/100 = 0.75.
                float startProgress = getStartProgress();
                float frameCompositionDuration = endFrame - startFrame;
                float compositionDuration = composition.m - composition.l;
                float durationRatio = frameCompositionDuration / compositionDuration;
                endProgressCache = startProgress + durationRatio;
            }
        }
        return endProgressCache;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgressCache == Float.MIN_VALUE) {
            // The offset of startFrame from l divided by m minus l: with l 0 and m 100, a
            // startFrame of 25 gives 0.25.
            startProgressCache = (startFrame - composition.l)
                    / (composition.m - composition.l);
        }
        return startProgressCache;
    }

    /**
     * Constant keyframe: start and end hold the same value with no composition or interpolator, so
     * isStatic is true and progress runs from 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Same shape as the constant form, but with distinct start and end values.
     */
    public Keyframe(a6.c_2 startValue, a6.c_2 endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean isStatic() {
        // True only when none of the three interpolators is set.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        // The text leaves out the x and y interpolators and the cached progress values.
        return "Keyframe{" + "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

}
