/*
 * Navigation step for the notification-container controller that opens the auth factor change flow
 * for one security alert. It restarts the notification container graph with the finish flag, the
 * alert id and the intent's pkey extra as arguments. It then moves to the landing destination
 * inside that graph and returns a log message.
 */
package app.main;

import android.content.Intent;

import com.welsarix.duomobile.R;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import app.push3.NotificationNavigator;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotiContainerNavLambda extends Lambda implements Function2 {
    public final boolean $shouldFinish;
    public final String alertId;
    public final Intent intent;

    public NotiContainerNavLambda(boolean shouldFinish, String alertId, Intent intent) {
        super(2);
        this.$shouldFinish = shouldFinish;
        this.alertId = alertId;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavController withNotiContainerNavController = (NavController) obj;
        NotificationNavigator it = (NotificationNavigator) obj2;
        Intrinsics.checkNotNullParameter(withNotiContainerNavController, "$this$withNotiContainerNavController");
        // The NotificationNavigator argument is only null-checked; the navigation goes straight
        // through the controller.
        Intrinsics.checkNotNullParameter(it, "it");
        Pair[] keyValuePairArr = new Pair[3];
        keyValuePairArr[0] = new Pair("should_finish_containing_activity", Boolean.valueOf(this.$shouldFinish));
        keyValuePairArr[1] = new Pair("security_alert_id", this.alertId);
        // pkey is passed on as read, so it is null in the arguments when the intent lacks it.
        String stringExtra = this.intent.getStringExtra("pkey");
        keyValuePairArr[2] = new Pair("pkey", stringExtra);
        // Popping up to the graph inclusively removes any existing copy of it from the back stack
        // before the new one is pushed with these arguments.
        withNotiContainerNavController.navigate(R.id.noti_container_navigation, BundleKt.bundleOf(keyValuePairArr), new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.noti_container_navigation, true).build());
        withNotiContainerNavController.navigate(R.id.auth_factor_change_landing_destination, null, null);
        return "Starting auth factor change nested flow";
    }
}
