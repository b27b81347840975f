package app.anim;

import android.animation.ValueAnimator;

import app.accountlist2.PasscodeTimerState;

/**
 * Feeds an animator into live data; the kind picks the target. Kind 2 (the only one its callers
 * use) is the passcode timer: each frame's value goes to the timer state's timerValue.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((PasscodeTimerState) this.target).timerValue.setValue(animation.getAnimatedValue());
    }
}
