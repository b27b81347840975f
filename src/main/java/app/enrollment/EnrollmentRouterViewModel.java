package app.enrollment;

import analytics.UiActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentRouterViewModel extends EnrollmentStepViewModel {
    public final NotificationPermissionRouter router;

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
