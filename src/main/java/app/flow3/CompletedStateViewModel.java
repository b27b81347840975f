package app.flow3;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;



import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import app.push.ui.PushDenialOutcome;

public final class CompletedStateViewModel extends ViewModel {
    public boolean completed = false;
    public final CompletedStateProvider completedStateProvider;
    public final CompletableDeferred<PushDenialOutcome> scope;
    public final CompletableDeferred<PushDenialOutcome> state;

    public CompletedStateViewModel(CompletedStateProvider completedStateProvider) {
        Intrinsics.checkNotNullParameter(completedStateProvider, "completedStateProvider");
        this.completedStateProvider = completedStateProvider;
        this.scope = CompletableDeferredKt.CompletableDeferred(null);
        // state is the same object as scope, not a copy, so anything done through one is
        // seen through the other.
        this.state = this.scope;
    }
}
