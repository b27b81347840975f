/*
 * Maps animation progress through a fifth-power curve: type 0 eases in, and every other type eases
 * out.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseInterpolator implements Interpolator {
    public final int easingType;

    public EaseInterpolator(int easingType) {
        this.easingType = easingType;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (easingType) {
            case 0: //EaseInQuint
                return input * input * input * input * input;

            default: //EaseOutQuint
                // Example: 0.5 gives (-0.5)^5 + 1 = 0.96875.
                float f = input - 1.0f;
                return f * f * f * f * f + 1.0f;
        }
    }
}
