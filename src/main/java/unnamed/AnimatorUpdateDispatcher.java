/*
 * Routes each animation frame to one of five targets, chosen by the index fixed at construction.
 * The target is cast to the type that index expects, so a mismatched index and target fail with
 * ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final Object target;

    public AnimatorUpdateDispatcher(Object t, int index) {
        this.index = index;
        target = t;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.index;
        Object target = this.target;
        // Index 4 and any value outside 0–3 reach the default branch, which expects a
        // TextInputLayout target and a Float animated value.
        switch (i) {

            case 0:
                float progress = (Float) animator.getAnimatedValue();
                ValueSink sink = ((BottomSheetBehavior) target).materialShapeDrawable;
                if (sink != null) {
                    sink.setInterpolation(progress);
                }
                break;

            case 1:
                // Scales a 0–1 Float to an alpha of 0–255; the cast truncates, so 0.5 gives 127.5
                // and then 127.
                int alpha = (int) ((Float) animator.getAnimatedValue() * 255.0F);
                IndicatorBinding binding = (IndicatorBinding) target;
                binding.leadingIcon.setAlpha(alpha);
                binding.trailingIcon.setAlpha(alpha);
                binding.container.invalidate();
                break;

            case 2:
                ProgressHolder holder = (ProgressHolder) target;
                // Reads the animated fraction rather than the animated value, so this case works
                // whatever type the animator produces.
                holder.progress = animator.getAnimatedFraction();
                break;

            case 3:
                TabLayout tabLayout = (TabLayout) target;
                Integer intVal = ((Integer) animator.getAnimatedValue()).intValue();
                tabLayout.scrollTo(intVal, 0);
                break;

            default:
                float floatVal = (Float) animator.getAnimatedValue();
                ((TextInputLayout) target).collapsingTextHelper.setExpansionFraction(Float.valueOf(floatVal));
                break;
        }
    }
}
