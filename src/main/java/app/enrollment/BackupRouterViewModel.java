package app.enrollment;

import analytics.UiActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class BackupRouterViewModel extends EnrollmentStepViewModel {
    public final NotificationPermissionRouter router;
    /**
     * Whether notifications may be posted, as the fragment found it; null (unknown) routes as
     * granted.
     */
    public Boolean notificationPermissionGranted;

    public BackupRouterViewModel(NotificationPermissionRouter router) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    @Override
    public final void navigateButton2(EnrollmentStepFragmentArgs args) {
        // args is not read. The handler is built from this view model alone.
        eventChannel.setValue(new UiActionHandler(23, this));
    }
}
