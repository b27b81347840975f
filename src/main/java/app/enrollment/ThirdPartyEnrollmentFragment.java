/*
 * Carries the pairing key and account type of a third-party enrollment and sends ScreenTracker
 * calls to its own ScreenTrackerImpl. The constructor rejects a null pkey or accountType. The
 * three tracker methods null-check their reference arguments before delegating.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;

import com.welsarix.duokit.accounts.OtpAccount;

import java.util.Map;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel holding the pairing key and account type of a third-party enrollment.
 */
public final class ThirdPartyEnrollmentFragment extends BaseViewModel implements ScreenTracker {
    public final String pairingKey;
    public final OtpAccount.AccountType accountType;
    public final ScreenTrackerImpl analytics;

    public ThirdPartyEnrollmentFragment(String pkey, OtpAccount.AccountType accountType) {
        super();
        // The tracker is created before the null checks. A null argument therefore throws after
        // analytics is set but before either field is assigned, and the object is never handed
        // out.
        this.analytics = new ScreenTrackerImpl();
        Intrinsics.checkNotNullParameter(pkey, "pkey");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        // Both fields are final, so they stay fixed for the life of the view model.
        this.pairingKey = pkey;
        this.accountType = accountType;
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analytics.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.analytics.onBackPressed();
    }

    @Override
    public final void trackButtonClick(
            ViewModel viewModel,
            String buttonName,
            Map extraProperties
    ) {
        // A null viewModel throws, naming the extension receiver label "<this>", before anything
        // is tracked.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analytics.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
