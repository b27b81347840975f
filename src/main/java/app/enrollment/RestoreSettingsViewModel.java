/*
 * Drives the backup drive-info screen on top of BaseSignInViewModel, which is given the app,
 * sign-in helper, scopes and RestoreManager. It also keeps the backup settings and a
 * didCreateAccount flag, and it sends ScreenTracker calls to its own ScreenTrackerImpl. When the
 * base requests sign-in through onSignInRequired, it queues a UiActionHandler with code 21.
 */
package app.enrollment;

import android.app.Application;

import com.google.android.gms.common.api.Scope;

import java.util.Map;

import pelrozo.BackupSettings;
import pelrozo.SignInUtils;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import androidx.lifecycle.ViewModel;
import analytics.UiActionHandler;
import restore.BaseSignInViewModel;
import restore.RestoreManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel for the backup set-up drive info screen.
 */
public final class RestoreSettingsViewModel extends BaseSignInViewModel implements ScreenTracker {
    public final BackupSettings restoreSettings;

    /**
     * Filled from BackupDriveInfoFragmentArgs by the next button before sign-in starts; it is
     * false until then.
     */
    public boolean didCreateAccount;
    public final ScreenTrackerImpl analytics;

    public RestoreSettingsViewModel(
            Application app,
            SignInUtils googleSignIn,
            Scope[] scopes,
            RestoreManager signInRepository,
            BackupSettings duoRestoreSettings
    ) {
        super(app, googleSignIn, scopes, signInRepository);
        // Assigned only after super(...) returns, so any tracker override called from the base
        // constructor would find analytics still null.
        this.analytics = new ScreenTrackerImpl();
        this.restoreSettings = duoRestoreSettings;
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
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analytics.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override
    public final void onSignInRequired() {
        // Queues unconditionally. EnrollmentStartViewModel, by contrast, queues only when no
        // accounts are stored.
        enqueueAction(new UiActionHandler(21, this));
    }
}
