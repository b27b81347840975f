/*
 * Computes a keyframe's value at progress f in one of three modes chosen by keyframeType. Mode 0
 * interpolates Integers through interpolateInt, and mode 1 interpolates Integers linearly using
 * the keyframe's cached int fields. Any other type steps between PairValue objects. Where a
 * valueCallback is set, it is asked first. In modes 0 and 1 a null answer falls back to the
 * computed value, while the pair mode returns the callback's answer as it is.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class MultiTypeKeyframeAnimation extends ListBase {
    public final int keyframeType;

    public MultiTypeKeyframeAnimation(int keyframeType, List list) {
        super(list);
        this.keyframeType = keyframeType;
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        switch (this.keyframeType) {
            case 0:
                // Mode 0 clamps f to the range 0 to 1 before evaluating; mode 1 does not clamp.
                return Integer.valueOf(interpolateInt(keyframe, f));
            case 1: {
                Object startValue = keyframe.startValue;
                Integer result;
                if (startValue != null) {
                    // Without an end value the end equals the start, so the computed result stays
                    // at the start value for any f.
                    Object endValue = keyframe.endValue;
                    int end;
                    // 784923401 marks an int value that has not been cached yet
                    if (endValue == null) {
                        if (keyframe.startIntValue == 784923401) {
                            keyframe.startIntValue = (Integer) startValue;
                        }
                        end = keyframe.startIntValue;
                    } else {
                        if (keyframe.endIntValue == 784923401) {
                            keyframe.endIntValue = (Integer) endValue;
                        }
                        end = keyframe.endIntValue;
                    }
                    ValueCallback callback = this.valueCallback;
                    Integer callbackValue;
                    int intValue;
                    // The callback gets the interpolated progress here. A null answer falls
                    // through to the linear formula below.
                    if (callback != null && (callbackValue = (Integer) callback.resolve(keyframe.startFrame, keyframe.endFrame, (Integer) startValue, end, f, getInterpolatedProgress(), this.progress)) != null) {
                        intValue = callbackValue;
                    } else {
                        if (keyframe.startIntValue == 784923401) {
                            keyframe.startIntValue = (Integer) startValue;
                        }
                        int start = keyframe.startIntValue;
                        PointF pointF = Interpolation.POINT;
                        // Linear and unclamped. With start 10, end 30 and f 0.25 this gives
                        // 0.25*20+10 = 15, and f 1.5 gives 40. The int cast truncates toward zero.
                        intValue = (int) (f * (end - start) + start);
                    }
                    result = intValue;
                } else {
                    ExceptionThrowers2.throwIllegalStateMessage("Missing values for keyframe.");
                    result = null;
                }
                return result;
            }
            default: {
                Object startValue = keyframe.startValue;
                ValueCallback callback = this.valueCallback;
                PairValue value;
                if (callback != null) {
                    float startFrame = keyframe.startFrame;
                    Float endFrame = keyframe.endFrame;
                    // A missing end frame is passed as Float.MAX_VALUE and a missing end value as
                    // the start value. This mode gives the callback the linear progress instead.
                    float end = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
                    PairValue start = (PairValue) startValue;
                    Object endValue = keyframe.endValue;
                    value = (PairValue) callback.resolve(startFrame, end, start, endValue == null ? start : (PairValue) endValue, f, getLinearProgress(), this.progress);
                } else {
                    // Pairs are not blended. Any f below 1.0 yields the start value, and only f of
                    // exactly 1.0 with an end value present yields the end.
                    if (f == 1.0f) {
                        Object endValue = keyframe.endValue;
                        if (endValue != null) {
                            return (PairValue) endValue;
                        }
                    }
                    value = (PairValue) startValue;
                }
                return value;
            }
        }
    }

    public int interpolateInt(Keyframe keyframe, float f) {
        Object obj = keyframe.startValue;
        Object startValue = keyframe.startValue;
        // Both values are required here, unlike mode 1, which needs only a start value.
        if (obj != null && keyframe.endValue != null) {
            ValueCallback callback = this.valueCallback;
            if (callback != null) {
                Float endFrame = keyframe.endFrame;
                // The callback is skipped when endFrame is null.
                if (endFrame != null) {
                    Integer value = (Integer) callback.resolve(keyframe.startFrame, endFrame, (Integer) startValue, (Integer) keyframe.endValue, f, getInterpolatedProgress(), this.progress);
                    if (value != null) {
                        return value;
                    }
                }
            }
            // Example: f 1.3 is clamped to 1.0 before it reaches Evaluator.evaluate.
            float fraction = Interpolation.clamp(f, 0.0f, 1.0f);
            return Evaluator.evaluate((Integer) startValue, fraction, (Integer) keyframe.endValue);
        }
        ExceptionThrowers2.throwIllegalStateMessage("Missing values for keyframe.");
        return 0;
    }
}
