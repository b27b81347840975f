/*
 * View model for the revoke-reactivation screen. It holds the InstantRestoreManager and a
 * coroutine scope that other classes read directly: ClearRevokedAccounts resets the manager's
 * restored accounts, and ReactivationClickListener launches its coroutines in applicationScope.
 * The three analytics methods forward to a tracker owned by this instance.
 */
package app.events;

import androidx.lifecycle.ViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import pelrozo.InstantRestoreManager;

public final class RevokeReactivationViewModel extends BaseViewModel implements ScreenTracker {
    /**
     * Public so click listeners can launch work on it; it is supplied from outside and is not tied
     * to this view model's lifecycle.
     */
    public final CoroutineScope applicationScope;
    /**
     * Typed as InstantRestoreManager whatever its name says; its restoredAccounts and
     * restoringState are reset by ClearRevokedAccounts.
     */
    public final InstantRestoreManager revocableAccountsRepository;
    /**
     * Created per instance in the constructor, so analytics state is not shared with other view
     * models.
     */
    public final ScreenTrackerImpl tracker;

    public RevokeReactivationViewModel(InstantRestoreManager instantRestoreManager, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(instantRestoreManager, "revocableAccountsRepository");
        Intrinsics.checkNotNullParameter(coroutineScope, "applicationScope");
        this.revocableAccountsRepository = instantRestoreManager;
        this.applicationScope = coroutineScope;
        this.tracker = new ScreenTrackerImpl();
    }

    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(ViewModel viewModel, String str, Map map) {
        // The receiver is passed through unchanged and is not checked against this instance.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(str, "buttonName");
        Intrinsics.checkNotNullParameter(map, "extraProperties");
        this.tracker.trackButtonClick(viewModel, str, map);
    }

    @Override // app.analytics2.ScreenTracker
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.tracker.setScreen(analyticsLabel);
    }
}
