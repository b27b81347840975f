package app.enrollment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * On API 33+ with the notification permission not granted, goes to the permission request;
 * otherwise resolves the next destination for the account type.
 */
public final class NotificationPermissionRouter {
    public final EnrollmentNavigationFactory router;
    public final int sdkVersion;

    public NotificationPermissionRouter(EnrollmentNavigationFactory analyticsDisclosureRouter, int sdkVersion) {
        this.router = analyticsDisclosureRouter;
        this.sdkVersion = sdkVersion;
    }

    /**
     * A null permissionGranted counts as unknown and follows normal routing, the same as true.
     */
    public final NavDirections navigateForAccount(final OtpAccount.AccountType accountType, final Boolean permissionGranted) {
        Intrinsics.checkNotNullParameter(accountType, "accountType");

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or unless the
        // flag is exactly false, routing goes by account type.
        if (this.sdkVersion >= 33 && Intrinsics.areEqual(permissionGranted, false)) {
            return new ActionOnlyNavDirections(R.id.action_go_to_notification_permission_request);
        }

        return this.router.resolveDestination(accountType);
    }
}
