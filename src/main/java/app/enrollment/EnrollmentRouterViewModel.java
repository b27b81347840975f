package app.enrollment;

import analytics.UiActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentRouterViewModel extends EnrollmentStepViewModel {
    public final NotificationPermissionRouter router;
    /**
     * Whether notifications may be posted, as the fragment found it; null (unknown) routes as
     * granted.
     */
    public Boolean notificationPermissionGranted;

    public EnrollmentRouterViewModel(NotificationPermissionRouter router) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    /**
     * The first button posts handler 25. args is not read.
     */
    @Override
    public final void navigateButton1(EnrollmentStepFragmentArgs args) {
        eventChannel.setValue(new UiActionHandler(25, this));
    }
}
