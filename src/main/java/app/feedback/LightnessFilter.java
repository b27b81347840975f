/*
 * Palette filter that admits only colours whose HSL lightness lies between 0.2 and 0.8 inclusive,
 * excluding near-black and near-white swatches.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

import androidx.palette.graphics.Palette;

public final class LightnessFilter implements Palette.Filter {
    @Override
    public final boolean isAllowed(int rgb, float[] hsl) {
        Intrinsics.checkNotNullParameter(hsl, "hsl");
        float lightness = hsl[2];
        return lightness >= 0.2f && lightness <= 0.8f;
    }
}
