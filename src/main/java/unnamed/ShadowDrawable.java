/*
 * Computes the padding a shadow drawable needs around its content from the shadow size and the
 * corner radius.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45;

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // (1 − cos 45°) ≈ 0.293 of the radius is added, so shadow 4 and radius 10 give 4 +
            // 2.93 ≈ 6.93.
            return (float) (maxShadowSize + (1.0 - COS_45) * (double) cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Vertical padding scales the shadow by 1.5, so shadow 4 and radius 10 give 6 + 2.93 ≈
            // 8.93.
            return (float) (1.5f * maxShadowSize
                    + (1.0 - COS_45) * cornerRadius);
        } else {
            return 1.5f * maxShadowSize;
        }
    }

    static {
        COS_45 = Math.cos(Math.toRadians(45.0));
    }
}
