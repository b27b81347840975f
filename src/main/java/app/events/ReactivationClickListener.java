/*
 * A single click listener class serves two buttons of the revoke-reactivation screen, and the id
 * picks the action. Id 0 launches collectEvents and every other id launches collectState, each
 * with the screen's view model. Both coroutines run in the view model's applicationScope instead
 * of a fragment-owned scope.
 */
package app.events;

import android.view.View;

import app.tags.CoroutineBuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.welsarix.duomobile.ui.restore.autorestore.RevokeReactivationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReactivationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 has a case of its own, and every other value takes the
     * collectState path.
     */
    public final int id;
    public final RevokeReactivationFragment fragment;

    public ReactivationClickListener(RevokeReactivationFragment revokeReactivationFragment, int i) {
        this.id = i;
        this.fragment = revokeReactivationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        RevokeReactivationFragment revokeReactivationFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(revokeReactivationFragment, "this$0");
                // The view model is fetched through the fragment's delegate at click time rather
                // than stored in the listener.
                RevokeReactivationViewModel presenter = (RevokeReactivationViewModel) revokeReactivationFragment.getViewModelDelegate().getValue();
                // The lambda ignores the scope argument and only forwards the continuation.
                Function2 revokeReactivationCoroutine = (scope, continuation) -> CollectEventsCoroutineKt.collectEvents(presenter, (Continuation) continuation);
                // Launched on applicationScope, so this coroutine does not depend on the
                // fragment's view lifecycle.
                CoroutineBuildersKt.launch(presenter.applicationScope, null, 0, revokeReactivationCoroutine, 3);
                return;
            default:
                Intrinsics.checkNotNullParameter(revokeReactivationFragment, "this$0");
                RevokeReactivationViewModel presenter2 = (RevokeReactivationViewModel) revokeReactivationFragment.getViewModelDelegate().getValue();
                Function2 collectStateCoroutine = (scope, continuation) -> CollectStateCoroutineKt.collectState(presenter2, (Continuation) continuation);
                // Launched the same way as the id 0 case, differing only in which suspend function
                // runs.
                CoroutineBuildersKt.launch(presenter2.applicationScope, null, 0, collectStateCoroutine, 3);
                return;
        }
    }
}
