/*
 * A transition-end listener that switches on kind. Kind 0 runs a stored Function0. Any other kind
 * requires the stored CompletedStateViewModel to already be completed, then hands its completion
 * action to the view model's scope.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.flow3.CompletedStateViewModel;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TransitionCallback extends TransitionListenerAdapter {
    public final Object target;
    public final int kind;

    public TransitionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(transition, "transition");
                ((Function0) this.target).invoke();
                return;
            default:
                // Every non-zero kind lands here, so target must then be a CompletedStateViewModel
                // or the cast fails.
                Intrinsics.checkNotNullParameter(transition, "transition");
                CompletedStateViewModel completedStateViewModel = (CompletedStateViewModel) this.target;
                // Ending the transition before completed is set throws IllegalStateException, and
                // the scope is never completed.
                if (!completedStateViewModel.completed) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                completedStateViewModel.scope.complete(completedStateViewModel.completedStateProvider.completionAction());
                return;
        }
    }
}
