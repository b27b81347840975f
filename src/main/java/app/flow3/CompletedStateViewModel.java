package app.flow3;

import ah.g_2;

import androidx.lifecycle.j1_2;

import ql.e0;

import rm.r_2;

public final class CompletedStateViewModel extends j1_2 {
    public boolean completed = false;
    public final CompletedStateProvider completedStateProvider;
    public final r_2 scope;
    public final r_2 exposedScope;

    public CompletedStateViewModel(CompletedStateProvider completedStateProvider) {
        g_2.G(completedStateProvider, "completedStateProvider");
        this.completedStateProvider = completedStateProvider;
        this.scope = e0.b();
        // exposedScope is the same object as scope, not a copy, so anything done through one is
        // seen through the other.
        this.exposedScope = this.scope;
    }
}
