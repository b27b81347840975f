package app.flow3;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;



import ql.e0;

import rm.r_2;

public final class CompletedStateViewModel extends ViewModel {
    public boolean completed = false;
    public final CompletedStateProvider completedStateProvider;
    public final r_2 scope;
    public final r_2 exposedScope;

    public CompletedStateViewModel(CompletedStateProvider completedStateProvider) {
        Intrinsics.checkNotNullParameter(completedStateProvider, "completedStateProvider");
        this.completedStateProvider = completedStateProvider;
        this.scope = e0.b();
        // exposedScope is the same object as scope, not a copy, so anything done through one is
        // seen through the other.
        this.exposedScope = this.scope;
    }
}
