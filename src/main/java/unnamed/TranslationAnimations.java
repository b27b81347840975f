/*
 * Helpers for view transitions: one sums the durations of a chain of timing nodes, and the other
 * places a view at its start translation and builds an animator toward the end.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import com.welsarix.duomobile.R;

public abstract class TranslationAnimations {
    public static final long computeTotalDuration(TimingNode timing) {
        // The first node must be non-null. Each node adds end - start until next() returns null,
        // so spans 0–100 and 150–250 total 200.
        timing.getClass();
        long total = 0;
        do {
            total += timing.end - timing.start;
            timing = timing.next();
        } while (timing != null);
        return total;
    }

    public static ObjectAnimator createTranslationAnimator(View view, TranslationTarget target, int paddingLeft, int paddingTop, float startX, float startY, float endX, float endY, TimeInterpolator interpolator, FadeTransition transition) {
        float originalX = view.getTranslationX();
        float originalY = view.getTranslationY();
        int[] position = (int[]) target.view.getTag(R.id.transition_position);
        // A position stored on the target view overrides the given start, offset by the padding
        // and the view's current translation.
        if (position != null) {
            startX = (position[0] - paddingLeft) + originalX;
            startY = (position[1] - paddingTop) + originalY;
        }
        ObjectAnimator animator = null;
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        // The view is moved to the start right away; when start equals end, no animator is created
        // and null is returned.
        if (startX != endX || startY != endY) {
            animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
            TranslationListener listener = new TranslationListener(view, target.view, originalX, originalY);
            transition.addListener(listener);
            animator.addListener(listener);
            animator.setInterpolator(interpolator);
        }
        return animator;
    }
}
