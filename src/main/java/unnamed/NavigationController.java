/*
 * Keeps navigation flags and turns them into a NavigationState held in a state flow. When the
 * published state changes, it launches a coroutine on its own scope. update stores the flags and
 * calls publish, and publish builds the state from the flags plus host.d and host.e. The first
 * state is all true apart from host.d.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState;

public final class NavigationController {
    public final c74 host;
    public final q03 repository;
    public final CoroutineScopeImpl scope;
    public final s98 stateFlow;
    public boolean canGoBack;
    public boolean canGoForward;
    public boolean isLoading;
    public boolean isPending;
    public boolean showBanner;

    public NavigationController(c74 host, q03 repository) {
        this.host = host;
        this.repository = repository;
        this.scope = wpb.a(lpb.a(Dispatchers2.a, b6b.a()));
        this.stateFlow = xoa.a(new NavigationState(true, true, host.d, true, true, true));
        this.isLoading = true;
    }

    public static void updateDefault$default(NavigationController instance, boolean canGoBack2, boolean canGoForward2, boolean isLoading2, int mask) {
        // When bit 4 of mask is set, isLoading is forced to true. The banner is turned off on this
        // path.
        instance.update(canGoBack2, canGoForward2, (mask & 4) != 0 ? true : isLoading2, false);
    }

    public final NavigationState getState() {
        return (NavigationState) this.stateFlow.getValue();
    }

    public final void update(boolean canGoBack2, boolean canGoForward2, boolean isLoading2, boolean showBanner2) {
        this.canGoBack = canGoBack2;
        this.canGoForward = canGoForward2;
        this.isLoading = isLoading2;
        // The banner shows only if it was requested and repository.a(zt5.e) returns true.
        this.showBanner = showBanner2 && this.repository.a(zt5.e);
        publish();
    }

    public final void publish() {
        c74 host = this.host;
        // Loading is reported only while isLoading is true and isPending is false. For example,
        // true and true give false.
        NavigationState navigationState = new NavigationState(this.canGoBack, this.canGoForward, host.d, host.e, this.isLoading && !this.isPending, this.showBanner);
        s98 stateFlow = this.stateFlow;
        // A state equal to the current value is skipped, so repeated identical updates launch no
        // coroutine.
        if (!EntryMatcher.a(stateFlow.getValue(), navigationState)) {
            stateFlow.l(null, navigationState);
            CoroutineLauncher.d(this.scope, null, null, new nd4(this, navigationState, null, 17), 3);
        }
    }
}
