/*
 * Holds the notification-permission step's state: the router and external launcher passed to the
 * constructor, a settingsOpened flag set by the settings button, an event stream and a LiveData
 * state. The event stream and the state are each exposed under a second name that refers to the
 * same object.
 */
package app.enrollment;

import analytics.UiActionHandler;
import app.core.AppNavigator;
import app.ui.support.OwnerScopedLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel for the enrollment notification permission screen.
 */
public final class NotificationPermissionViewModel extends EnrollmentStepViewModel {
    public final EnrollmentNavigationFactory router;
    public final AppNavigator externalLauncher;
    public boolean settingsOpened;
    public final OwnerScopedLiveData events5 = new OwnerScopedLiveData();
    /**
     * This is an alias, not a copy: what is posted to events5 is what observers of eventFlow5
     * receive.
     */
    public final OwnerScopedLiveData eventFlow5 = this.events5;
    public final androidx.lifecycle.MutableLiveData mutableState = new androidx.lifecycle.MutableLiveData();
    /**
     * mutableState and state are one object, so either name can be used to post or to observe.
     */
    public final androidx.lifecycle.MutableLiveData state = this.mutableState;

    public NotificationPermissionViewModel(
            EnrollmentNavigationFactory router,
            AppNavigator externalLauncher
    ) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(externalLauncher, "externalLauncher");
        this.router = router;
        this.externalLauncher = externalLauncher;
    }

    /** Goes on with enrollment: to the step the router picks for a Duo account. */
    public final void continueEnrollment() {
        // Posts code 24 with this view model, the same pair the skip button posts.
        eventChannel.setValue(new UiActionHandler(24, this));
    }
}
