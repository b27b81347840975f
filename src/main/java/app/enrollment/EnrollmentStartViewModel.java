package app.enrollment;

import android.app.Application;

import com.google.android.gms.common.api.Scope;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import pelrozo.SignInUtils;
import app.account.store.AccountRepository;
import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import app.tags.CoroutineBuildersKt;
import app.ui.helpers.ComposeHelpers;
import androidx.lifecycle.ViewModel;
import restore.BaseSignInViewModel;
import restore.RestoreManager;

/**
 * Sign-in view model for the start of enrollment. Analytics calls go to this instance's own
 * ScreenTrackerImpl, so tracking state is not shared with other screens.
 */
public final class EnrollmentStartViewModel extends BaseSignInViewModel implements ScreenTracker {
    public boolean didCreateAccount;
    public final AccountsRepository accountsRepository;
    public final ScreenTrackerImpl analytics = new ScreenTrackerImpl();
    public final Job startupJob;

    public EnrollmentStartViewModel(
            Application app,
            SignInUtils googleSignIn,
            Scope[] scopes,
            RestoreManager signInRepository,
            AccountsRepository accountsRepository
    ) {
        super(app, googleSignIn, scopes, signInRepository);
        this.accountsRepository = accountsRepository;
        // The navigation coroutine starts as soon as the view model is constructed, once per
        // instance. Its Job is kept in startupJob.
        this.startupJob = CoroutineBuildersKt.launch(
                ComposeHelpers.getViewModelScope(this),
                null,
                2,
                new ConditionalNavigationContinuation(this, null),
                1
        );
    }

    @Override
    public final void trackScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analytics.trackScreen(screenName);
    }

    @Override
    public final void reset() {
        this.analytics.reset();
    }

    @Override
    public final void trackClick(
            ViewModel viewModel,
            String buttonName,
            Map extraProperties
    ) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analytics.trackClick(viewModel, buttonName, extraProperties);
    }

    @Override
    public final void onSignInRequired() {
        // The add-account prompt is queued only when no accounts are stored. With one or more
        // accounts, a sign-in request does nothing here. The cast requires the injected repository
        // to be an AccountRepository, or it throws ClassCastException.
        if (((AccountRepository) this.accountsRepository).getAccounts().isEmpty()) {
            enqueueAction(EnrollmentNavigationActions.ADD_ACCOUNT_PROMPT);
        }
    }
}
