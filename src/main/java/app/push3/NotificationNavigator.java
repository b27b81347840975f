package app.push3;

import app.analytics.ExceptionLogger;

import com.welsarix.duomobile.R;

import io.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationNavigator {
    public final ExceptionLogger exceptionLogger;
    public final e4.v_2 navController;

    /**
     * Navigation runs in the constructor. An IllegalStateException from i() is tracked and skips
     * the destination step. An IllegalArgumentException from f() returns untracked. Only success
     * reaches the final tracking, and any other exception escapes the constructor.
     */
    public NotificationNavigator(e4.v_2 navigationController, ExceptionLogger exceptionLogger) {
        Intrinsics.checkNotNullParameter(navigationController, "navController");
        Intrinsics.checkNotNullParameter(exceptionLogger, "exceptionLogger");
        this.navController = navigationController;
        this.exceptionLogger = exceptionLogger;
        try {
            this.navController.i();
        } catch (IllegalStateException e) {
            Analytics.trackNavigation();
            return;
        }
        try {
            this.navController.f(R.id.noti_container_inactive_destination);
        } catch (IllegalArgumentException e) {
            return;
        }
        Analytics.trackNavigation();
    }
}
