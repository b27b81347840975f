/*
 * Turns a progress value into a value interpolated between keyframes, which a subclass computes in
 * getValueAtKeyframe. The constructor picks a keyframe wrapper by list size. setProgress clamps
 * the progress to the wrapper's range, stores it, and tells listeners when the wrapper reports a
 * change. getValue then reads the current keyframe's linear progress and either returns the cached
 * value or computes and caches a new one. startProgress and endProgress start at -1 and are read
 * from the wrapper on first use.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final ArrayList listeners = new ArrayList(1);
    public boolean isDiscrete = false;
    public float progress = 0.0f;
    public Object cachedValue = null;
    public final KeyframesWrapper keyframes;
    public float startProgress = -1.0f;
    public float endProgress = -1.0f;
    public ValueCallback valueCallback;

    public BaseKeyframeAnimation(List list) {
        // An empty list gets the empty wrapper, one keyframe gets the single wrapper, and two or
        // more get the multi wrapper.
        this.keyframes = list.isEmpty() ? new EmptyKeyframesWrapper(12) : (list.size() == 1 ? new SingleKeyframeWrapper(list) : new MultiKeyframeWrapper(list));
    }

    public final void addUpdateListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    public float getEndProgress() {
        // -1 means the end has not been read yet, so the wrapper is asked only once and the result
        // is kept.
        if (this.endProgress == -1.0f) {
            this.endProgress = this.keyframes.getEndProgress();
        }
        return this.endProgress;
    }

    public final float getInterpolatedCurrentKeyframeProgress() {
        Keyframe keyframe = this.keyframes.getCurrentKeyframe();
        // Gives 0 when there is no current keyframe or it has no interpolator; otherwise the
        // keyframe's interpolator reshapes the linear progress.
        if (keyframe != null && !keyframe.hasNoInterpolator()) {
            TimeInterpolator interpolator = keyframe.interpolator;
            if (interpolator == null) {
                return 0.0f;
            }
            return interpolator.getInterpolation(this.getLinearCurrentKeyframeProgress());
        }
        return 0.0f;
    }

    public final float getLinearCurrentKeyframeProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe keyframe = this.keyframes.getCurrentKeyframe();
        if (keyframe.hasNoInterpolator()) {
            return 0.0f;
        }
        // Position inside the current keyframe, from 0 to 1: a keyframe from 0.2 to 0.6 at
        // progress 0.4 gives (0.4 - 0.2) / (0.6 - 0.2) = 0.5.
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public Object getValue() {
        Object object;
        float f = this.getLinearCurrentKeyframeProgress();
        // The cached value is reused only when no value callback is set, the wrapper allows
        // caching at this progress, and isValueCallback returns false.
        if (this.valueCallback == null && this.keyframes.canUseCachedValue(f) && !this.isValueCallback()) {
            return this.cachedValue;
        }
        Keyframe keyframe = this.keyframes.getCurrentKeyframe();
        TimeInterpolator inInterpolator = keyframe.inInterpolator;
        TimeInterpolator outInterpolator = keyframe.outInterpolator;
        // With both in and out interpolators, the subclass gets the linear progress plus one eased
        // value per dimension; otherwise it gets one interpolated progress.
        if (inInterpolator != null && outInterpolator != null) {
            object = this.getSplitValueAtKeyframe(keyframe, f, inInterpolator.getInterpolation(f), outInterpolator.getInterpolation(f));
        } else {
            object = this.getValueAtKeyframe(keyframe, this.getInterpolatedCurrentKeyframeProgress());
        }
        this.cachedValue = object;
        return this.cachedValue;
    }

    public abstract Object getValueAtKeyframe(Keyframe keyframe, float keyframeProgress);

    public Object getSplitValueAtKeyframe(Keyframe keyframe, float f, float value, float f2) {
        // Subclasses whose keyframes carry separate in and out interpolators must override this.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((AnimationListener)this.listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(float f) {
        // With no keyframes, progress stays as it is and no listener is called.
        if (this.keyframes.isEmpty()) {
            return;
        }
        if (this.startProgress == -1.0f) {
            this.startProgress = this.keyframes.getStartProgress();
        }
        // Clamps to the keyframe range: with a range of 0.1 to 0.9, 0.05 becomes 0.1 and 1.2
        // becomes 0.9.
        if (f < this.startProgress) {
            if (this.startProgress == -1.0f) {
                this.startProgress = this.keyframes.getStartProgress();
            }
            f = this.startProgress;
        } else if (f > this.getEndProgress()) {
            f = this.getEndProgress();
        }
        // An unchanged progress returns early, so listeners are not called again.
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        // Listeners run only when the wrapper says the value changes at the new progress.
        if (this.keyframes.isValueChanged(f)) {
            this.notifyListeners();
        }
    }

    public final void setValueCallback(ValueCallback callback) {
        ValueCallback previous = this.valueCallback;
        if (previous != null) {
            previous.getClass();
        }
        this.valueCallback = callback;
    }

    /**
     * Subclasses can override this to return true, which makes getValue skip the cache.
     */
    public boolean isValueCallback() {
        return false;
    }
}
