/*
 * Animator listener for a selfie overlay view; mode picks its behavior, and only the end callback
 * does anything. In mode 0, ending clears the view's O field. In any other mode, ending applies
 * the pending state change held in L, either at once or after a 250 ms transition animator that is
 * kept in P. L is then cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.jalrador.sdk2.inquiry.selfie.view.SelfieOverlayView;

public final class SelfieOverlayAnimListener implements Animator.AnimatorListener {
    public final int mode;
    public final SelfieOverlayView overlay;

    public SelfieOverlayAnimListener(SelfieOverlayView selfieOverlayView, int i) {
        this.mode = i;
        this.overlay = selfieOverlayView;
    }

    private final void idleCancel(Animator animator) {
    }

    private final void idleEnd(Animator animator) {
    }

    private final void idleRepeat(Animator animator) {
    }

    private final void idleStart(Animator animator) {
    }

    private final void idleStop(Animator animator) {
    }

    private final void idleUpdate(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel, repeat and start callbacks do nothing in either mode.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        SelfieOverlayView selfieOverlayView = this.overlay;
        switch (i) {
            case 0:
                selfieOverlayView.O = null;
                return;
            default:
                PendingStateChange pendingChange = selfieOverlayView.L;
                if (pendingChange != null) {
                    OverlayState previousState = selfieOverlayView.a;
                    OverlayState newState = pendingChange.targetState;
                    selfieOverlayView.a = newState;
                    OverlayTransform transform = selfieOverlayView.H;
                    // Nothing visual happens when the pending target equals the current state,
                    // though the state field is still written.
                    if (previousState != newState) {
                        // A running transition is cancelled and stripped of its update listeners,
                        // so it cannot keep writing the transform after the new one starts.
                        ValueAnimator valueAnimator = selfieOverlayView.P;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                            valueAnimator.removeAllUpdateListeners();
                        }
                        // A transform at rest switches state at once; otherwise it is animated back first.
                        if (transform.delta1 == 0.0f && transform.delta2 == 0.0f && transform.delta3 == 0.0f && transform.delta4 == 0.0f && transform.delta5 == 0.0f && transform.delta6 == 0.0f && transform.delta7 == 0.0f && transform.delta8 == 0.0f && transform.scale == 1.0f) {
                            // The new state is handed to SelfieOverlayView.g immediately, with no
                            // animation.
                            SelfieOverlayView.g(newState, selfieOverlayView);
                        } else {
                            // A linear 0 to 1 animator over 250 ms, run once with no delay. It
                            // moves from a copy of the current transform toward a freshly
                            // constructed OverlayTransform.
                            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                            ofFloat.setInterpolator(new LinearInterpolator());
                            ofFloat.setStartDelay(0);
                            ofFloat.setRepeatCount(0);
                            ofFloat.setDuration(250);
                            OverlayTransform startTransform = OverlayTransform.copy(transform);
                            OverlayTransform endTransform = new OverlayTransform();
                            MutableHolder holder = new MutableHolder();
                            ofFloat.addUpdateListener(new OverlayTransformUpdateListener(selfieOverlayView, startTransform, endTransform, 1));
                            ofFloat.addListener(new OverlayStateAnimationListener(holder, newState, selfieOverlayView, holder));
                            ofFloat.start();
                            // It is stored in P so that the next state change can cancel it.
                            selfieOverlayView.P = ofFloat;
                        }
                    }
                }
                // The pending change is consumed whether or not it changed anything, so it is
                // applied at most once.
                selfieOverlayView.L = null;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
