package app.enrollment;

import analytics.UiActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class BackupRouterViewModel extends EnrollmentStepViewModel {
    public final NotificationPermissionRouter router;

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
