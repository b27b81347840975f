/*
 * Stores a NavController and a logger and, at construction, checks the navigation state to decide
 * whether to record a navigation event.
 */
package app.push3;

import androidx.navigation.NavController;

import app.analytics.AnalyticsLogger;

import com.welsarix.duomobile.R;

import io.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationNavigator {
    public final AnalyticsLogger exceptionLogger;
    public final NavController navController;

    public NotificationNavigator(NavController navigationController, AnalyticsLogger exceptionLogger) {
        Intrinsics.checkNotNullParameter(navigationController, "navController");
        Intrinsics.checkNotNullParameter(exceptionLogger, "exceptionLogger");
        this.navController = navigationController;
        this.exceptionLogger = exceptionLogger;
        try {
            // getGraph throws IllegalStateException before a graph is set; that case is tracked
            // and ends the check.
            this.navController.getGraph();
        } catch (IllegalStateException e) {
            Analytics.trackNavigation();
            return;
        }
        try {
            // getBackStackEntry throws IllegalArgumentException when the destination isn't on the
            // back stack; only in that case is nothing tracked.
            this.navController.getBackStackEntry(R.id.noti_container_inactive_destination);
        } catch (IllegalArgumentException e) {
            return;
        }
        Analytics.trackNavigation();
    }
}
