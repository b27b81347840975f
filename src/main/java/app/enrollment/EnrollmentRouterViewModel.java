package app.enrollment;

import androidx.navigation.NavController;

import com.welsarix.duokit.accounts.OtpAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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
     * The first button asks the router for the next destination of a Duo account. args is not
     * read.
     */
    @Override
    public final void navigateButton1(EnrollmentStepFragmentArgs args) {
        eventChannel.setValue((Function1<NavController, Unit>) navController -> {
            navController.navigate(router.navigateForAccount(OtpAccount.AccountType.DUO_ACCOUNT, notificationPermissionGranted));
            return Unit.INSTANCE;
        });
    }
}
