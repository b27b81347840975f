package app.ui;

import android.view.animation.Interpolator;

/** Rises linearly to half over most of the duration, then climbs steeply to the end. */
public final class EaseInOutInterpolator implements Interpolator {
    public final float tailWidth = 0.008333325f;

    @Override
    public float getInterpolation(float f) {
        // tailWidth equals 1 - 0.9916667, so f = 1 maps to 0.5 + 0.5 = 1.0; f = 0.5 gives about
        // 0.252.
        return f < 0.9916667f ? (f / 0.9916667f) * 0.5f : 0.5f + ((f - 0.9916667f) / (this.tailWidth * 2.0f));
    }
}
