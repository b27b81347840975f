/*
 * Animator listener serving two owners, chosen by the constructor used. Kind 0 drives a spinning
 * ArcProgressDrawable and its ArcRing. Kind 1 runs a completion callback after a progress arc
 * view's animation ends. The view and state fields hold the owner and its ring or callback, and
 * are cast for each kind. At start, kind 0 zeroes the rotation count; on each repeat it stores the
 * ring's end pose as the next cycle's start and moves to the next color.
 */
package unnamed;

import android.animation.Animator;

import com.jalrador.sdk2.inquiry.selfie.view.Pi2ProgressArcView;

public final class ProgressArcAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object view;
    public final Object state;

    /**
     * Kind 0 keeps the drawable and its ring.
     */
    public ProgressArcAnimatorListener(ArcProgressDrawable view, ArcRing state) {
        this.kind = 0;
        this.view = view;
        this.state = state;
    }

    /**
     * Kind 1 keeps the callback in state, and the callback may be null.
     */
    public ProgressArcAnimatorListener(Action completionCallback, Pi2ProgressArcView view) {
        this.kind = 1;
        this.state = completionCallback;
        this.view = view;
    }

    private final void unusedStartHook(Animator animator) {}

    private final void unusedEndHook(Animator animator) {}

    private final void unusedCancelHook(Animator animator) {}

    private final void unusedRepeatHook(Animator animator) {}

    private final void unusedExtraHook(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {
        switch(this.kind) {
            case 0:
            case 1:
            default:
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Kind 0 does nothing at the end. Kind 1 posts the callback on the view with a 100 ms
        // delay and skips a null callback.
        switch(this.kind) {
            case 0:
                return;
            default:
                Action completionCallback = (Action)this.state;
                if (completionCallback != null) {
                    Runnable action = new ActionRunnable(completionCallback);
                    ((Pi2ProgressArcView)this.view).postDelayed(action, 100L);
                }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch(this.kind) {
            case 0: {
                ArcProgressDrawable drawable = (ArcProgressDrawable)this.view;
                ArcRing ring = (ArcRing)this.state;
                // The transformation is applied at full progress, 1.0, so the ring reaches its end
                // pose before the trims and rotation are copied as the next cycle's start.
                drawable.applyTransformation(1.0F, ring, true);
                ring.startingStartTrim = ring.startTrim;
                ring.startingEndTrim = ring.endTrim;
                ring.startingRotation = ring.rotation;
                // Colors cycle by modulo, so with 4 colors index 3 wraps back to 0.
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
                // When finishing was requested, the flag and needsReset are cleared and the
                // animator is restarted with a 1332 ms duration. Otherwise the rotation count
                // grows by one on each repeat.
                if (drawable.finishing) {
                    drawable.finishing = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ring.needsReset) {
                        ring.needsReset = false;
                    }
                } else {
                    drawable.rotationCount += 1.0F;
                }
            }
            default:
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(this.kind) {
            case 0:
                ((ArcProgressDrawable)this.view).rotationCount = 0.0F;
            default:
        }
    }
}
