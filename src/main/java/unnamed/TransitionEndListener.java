/*
 * Listener holding a transition owner and the map of running transitions. When a transition
 * reaches it, it removes that transition from the list stored under the owner's view group.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionEndListener extends dx8 {
    public final fx8 owner;
    public final fx runningTransitions;

    public TransitionEndListener(fx8 transitionOwner, fx transitionsByRoot) {
        this.owner = transitionOwner;
        this.runningTransitions = transitionsByRoot;
    }

    @Override
    public final void a(rw8 transition) {
        // The list is looked up by the owner's b view group, and transition.E then receives this
        // listener itself.
        ViewGroup viewGroup = this.owner.b;
        ((ArrayList) this.runningTransitions.get(viewGroup)).remove(transition);
        transition.E(this);
    }
}
