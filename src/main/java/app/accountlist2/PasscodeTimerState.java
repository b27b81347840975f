/*
 * Holds the state behind one passcode countdown: the running tick job, LiveData for the timer
 * value, code and progress events, a mediator over a source LiveData, and a repeating animator.
 * The binding code reads timerEnabled, starts, seeks or pauses the animator, and swaps the job,
 * which is the only field that changes after construction.
 */
package app.accountlist2;

import android.animation.ValueAnimator;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.UiActionHandler;
import app.anim.AnimatorUpdateHandler;
import app.ui.EaseInOutInterpolator;
import app.ui.support.OwnerScopedLiveData;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PasscodeTimerState {
    /**
     * Replaced by the binding code, which cancels the previous job first so only one tick
     * coroutine runs.
     */
    public Job job;
    public final boolean timerEnabled;
    public final CoroutineScope scope;
    public final MutableLiveData timerValue;
    public final MutableLiveData timerValueView;
    public final MutableLiveData sourceLiveData;
    public final MediatorLiveData mediator;
    public final OwnerScopedLiveData codeEvent;
    public final OwnerScopedLiveData codeEventView;
    public final OwnerScopedLiveData progressEvent;
    public final OwnerScopedLiveData progressEventView;
    public final ValueAnimator animator;

    public PasscodeTimerState(boolean timerEnabled, CoroutineScope scope) {
        this.timerEnabled = timerEnabled;
        this.scope = scope;
        timerValue = new MutableLiveData();
        // The view field is the same object as timerValue; the same aliasing holds for the two
        // event pairs below.
        timerValueView = timerValue;
        sourceLiveData = new MutableLiveData();
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        UiActionHandler handler = new UiActionHandler(5, mediatorLiveData);
        // The mediator is updated by the handler each time sourceLiveData changes.
        mediatorLiveData.addSource(sourceLiveData, handler::invoke);
        mediator = mediatorLiveData;
        codeEvent = new OwnerScopedLiveData();
        codeEventView = codeEvent;
        progressEvent = new OwnerScopedLiveData();
        progressEventView = progressEvent;
        // Counts from 10000 down to 0 and back up over 30000 ms; a repeat count of -1 makes it
        // repeat indefinitely until paused.
        ValueAnimator animator = ValueAnimator.ofInt(10000, 0, 10000);
        animator.setDuration(30000L);
        animator.setInterpolator(new EaseInOutInterpolator());
        animator.setRepeatCount(-1);
        // Each animation frame is passed to a handler that holds this state.
        animator.addUpdateListener(new AnimatorUpdateHandler(2, this));
        this.animator = animator;
    }
}
