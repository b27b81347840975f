/*
 * Singleton that reads an AnimatorSet's total duration, throwing NullPointerException before the
 * read when the set is null.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetDuration {
    public static final AnimatorSetDuration INSTANCE = new AnimatorSetDuration();

    public final long getTotalDuration(AnimatorSet animatorSet) {
        animatorSet.getClass();
        return animatorSet.getTotalDuration();
    }
}
