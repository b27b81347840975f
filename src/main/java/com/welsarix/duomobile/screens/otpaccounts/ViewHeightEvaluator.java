/*
 * Drives a view's height from an animator: each evaluated integer is also written into the view's
 * layout params, so the running animation resizes the view.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.IntEvaluator;

/**
 * Helper class for animating a view's height.
 */

public class ViewHeightEvaluator extends IntEvaluator {

    View view;

    public ViewHeightEvaluator(View view) {
        this.view = view;
    }

    @Override
    public final Integer a(float fraction, Integer startValue, Integer endValue) {
        int num = super.a(fraction, startValue, endValue);

        ViewGroup.LayoutParams p = view.getLayoutParams();
        // The view must already have layout params or this throws NullPointerException. Setting
        // them again makes the view request a new layout with the new height.
        p.height = num;
        view.setLayoutParams(p);

        return num;
    }
}
