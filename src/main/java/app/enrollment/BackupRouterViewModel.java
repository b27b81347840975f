package app.enrollment;

import androidx.navigation.NavController;

import com.welsarix.duokit.accounts.OtpAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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
        // args is not read. The router picks the destination for a Duo account.
        eventChannel.setValue((Function1<NavController, Unit>) navController -> {
            navController.navigate(router.navigateForAccount(OtpAccount.AccountType.DUO_ACCOUNT, notificationPermissionGranted));
            return Unit.INSTANCE;
        });
    }
}
