package app.feedback;

import colors.HslFilter;
import runtime.KotlinHelpers;

/**
 * Accepts colors whose HSL lightness, at index 2, lies in 0.2..0.8 inclusive.
 */
public final class LightnessFilter implements HslFilter {
    @Override
    public final boolean isAllowed(float[] hsl) {
        KotlinHelpers.checkNotNullParameter(hsl, "hsl");
        float lightness = hsl[2];
        return lightness >= 0.2f && lightness <= 0.8f;
    }
}
