/*
 * Shows transitionView in the scene root's overlay while a transition animates and removes it when
 * the animation ends, tagging targetView with the overlay view while it is shown. overlayActive
 * records whether removal is still pending, so onTransitionEnd removes the overlay only once.
 * Pausing takes the view out of the overlay and resuming puts it back, while reversed playback
 * re-adds it at the start and skips removal at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welsarix.duomobile.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter
        implements TransitionListener {
    public final TransitionAnimator transition;
    public final ViewGroup sceneRoot;
    public final View transitionView;
    public final View targetView;
    /**
     * Starts true, so a transition end that arrives before any animator callback still removes the
     * overlay.
     */
    public boolean overlayActive = true;

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (this.overlayActive) {
            removeOverlay();
        }
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Detaches from the transition as soon as it starts.
        transition.removeListener(this);
    }

    public OverlayTransitionListener(
            TransitionAnimator transition, ViewGroup sceneRoot, View transitionView, View targetView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.transitionView = transitionView;
        this.targetView = targetView;
    }

    /**
     * Clears the tag and the overlay entry together and marks the overlay inactive, so later calls
     * from onTransitionEnd are skipped.
     */
    public final void removeOverlay() {
        this.targetView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.transitionView);
        this.overlayActive = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        removeOverlay();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorPauseListener
    public final void onAnimationPause(Animator animation) {
        this.sceneRoot.getOverlay().remove(this.transitionView);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorPauseListener
    public final void onAnimationResume(Animator animation) {
        View view = this.transitionView;
        // If the view is still detached it goes back into the overlay; if something else now
        // parents it, the transition is cancelled instead of re-adding the view.
        if (view.getParent() == null) {
            this.sceneRoot.getOverlay().add(view);
        } else {
            this.transition.cancel();
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        if (isReverse) {
            return;
        }
        removeOverlay();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            this.targetView.setTag(R.id.save_overlay_view, this.transitionView);
            this.sceneRoot.getOverlay().add(this.transitionView);
            this.overlayActive = true;
        }
    }
}
