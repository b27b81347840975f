/*
 * Sequential transition set that plays the given transition, if any, then fades out and changes
 * bounds together, then fades in.
 */
package app.ui;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;

public final class TransitionSet extends androidx.transition.TransitionSet {
    public TransitionSet(Transition apply) {
        this.setOrdering(1);
        if (apply != null) {
            this.addTransition(apply);
        }
        androidx.transition.TransitionSet innerSet = new androidx.transition.TransitionSet();
        innerSet.setOrdering(0);
        innerSet.addTransition(new Fade(2));
        innerSet.addTransition(new ChangeBounds());
        this.addTransition(innerSet);
        this.addTransition(new Fade(1));
    }

    /**
     * Builds an empty set without the parts that the other constructor adds.
     */
    public TransitionSet() {}
}
