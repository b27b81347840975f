/*
 * Bridges Animator callbacks to an IndicatorDrawable, choosing the behavior by mode. In mode 0 the
 * start is forwarded to the drawable's listeners, and in mode 1 the end is forwarded after the
 * drawable's animation is finished. Any other pairing only calls super. Listeners are skipped when
 * the list is null or the drawable is marked canceled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorEndStartListener extends AnimatorListenerAdapter {

    /**
     * 0 handles only starts and 1 handles only ends; the other callback in each mode falls to the
     * default branch.
     */
    public final int mode;
    public final IndicatorDrawable target;

    public AnimatorEndStartListener(final IndicatorDrawable target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        switch (mode) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            case 1: {
                super.onAnimationEnd(animator);
                final IndicatorDrawable target = this.target;
                // Runs before the cancel check, so the drawable is finished even when listeners
                // are not told.
                IndicatorDrawable.finishAnimation(target);
                final ArrayList listeners = target.listeners;
                if (listeners != null && !target.isCanceled) {
                    for (final IndicatorListener listener : (ArrayList<IndicatorListener>)listeners) {
                        listener.onEnd(target);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (mode) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 0: {
                super.onAnimationStart(animator);
                final IndicatorDrawable target = this.target;
                final ArrayList listeners = target.listeners;
                if (listeners != null && !target.isCanceled) {
                    for (final IndicatorListener listener : (ArrayList<IndicatorListener>)listeners) {
                        listener.onStart(target);
                    }
                }
            }
        }
    }
}
