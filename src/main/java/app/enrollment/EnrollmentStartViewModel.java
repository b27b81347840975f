package app.enrollment;

import android.app.Application;

import com.google.android.gms.common.api.Scope;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import pelrozo.SignInUtils;
import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import restore.BaseSignInViewModel;
import restore.RestoreManager;

/**
 * Sign-in view model for the start of enrollment. Analytics calls go to this instance's own
 * ScreenTrackerImpl, so tracking state is not shared with other screens.
 */
public final class EnrollmentStartViewModel extends BaseSignInViewModel implements ScreenTracker {
    public boolean didCreateAccount;
    /** The welcome screen was opened to choose a Google account at once (after a restart of restore). */
    public final boolean accountLinked;
    public final AccountsRepository accountsRepository;
    public final ScreenTrackerImpl analytics = new ScreenTrackerImpl();
    public final Job startupJob;

    public EnrollmentStartViewModel(
            Application app,
            SignInUtils googleSignIn,
            Scope[] scopes,
            RestoreManager signInRepository,
            AccountsRepository accountsRepository,
            boolean accountLinked
    ) {
        super(app, googleSignIn, scopes, signInRepository);
        this.accountsRepository = accountsRepository;
        this.accountLinked = accountLinked;
        // The navigation coroutine is made once per instance and waits: the welcome screen
        // starts it on resume while no account is stored. Its Job is kept in startupJob.
        this.startupJob = BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.LAZY,
                new ConditionalNavigationContinuation(this, null)
        );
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
        // The add-account prompt is queued only when no accounts are stored. With one or more
        // accounts, a sign-in request does nothing here.
        if (this.accountsRepository.getAccounts().isEmpty()) {
            enqueueAction(EnrollmentNavigationActions.ENROLLMENT_LINK);
        }
    }
}
