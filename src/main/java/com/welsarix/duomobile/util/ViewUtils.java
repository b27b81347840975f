/*
 * Small view helpers: setting an image's alpha with a fallback for SDK levels without view alpha,
 * converting a fixed 80dp touch target to pixels, and checking for a camera.
 */
package com.welsarix.duomobile.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class ViewUtils {

    @SuppressLint("NewApi")
    public static void setViewAlpha(ImageView image, float alpha) {
        if (SdkLevel.supportsViewAlpha()) {
            image.setAlpha(alpha);
        } else {
            // this replaces setAlpha on older API levels.
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            image.startAnimation(alphaAnimation);
        }
    }

    public static int getMinTouchTargetPx(Context context) {
        /**
         * Minimum size for a touch target, in dp.
         */
        final float MIN_DP_SIZE = 80;

        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_DP_SIZE,
                r.getDisplayMetrics());
        // The cast truncates. At density 1.5 the result is exactly 120 px, while at 1.33, 106.4
        // becomes 106.
        return (int) px;
    }

    public static boolean hasCamera(Context context) {
        PackageManager pm = context.getPackageManager();
        // FEATURE_CAMERA refers to a camera facing away from the screen, so a device with only a
        // front camera reports false.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

}
