/*
 * Checks an intent for a push-related request and, if it finds one, queues a navigation lambda for
 * the notification container host. It returns TRUE if it queued one and FALSE otherwise. Mode 0
 * handles a security alert id and delegates the navigation to NotiContainerNavLambda. Any other
 * mode handles a push transaction and restarts the container graph with the intent's extras.
 */
package app.main;

import androidx.navigation.NavController;

import app.push3.NotificationNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Bundle;

import com.welsarix.duomobile.R;

import analytics.events.ProgressEvent;

public final class PushIntentHandler extends Lambda implements Function0 {

    public final int levelDestinations;

    public final MainViewModel viewModel;

    public final Intent intent;

    public final boolean $shouldFinish;

    public PushIntentHandler(MainViewModel mainViewModel, Intent intent, boolean z, int i) {
        super(0);
        this.levelDestinations = i;
        this.viewModel = mainViewModel;
        this.intent = intent;
        this.$shouldFinish = z;
    }

    @Override
    public final Object invoke() {
        switch (this.levelDestinations) {
            case 0:
                Intent intent = this.intent;
                this.viewModel.getClass();
                String stringExtra = intent.getStringExtra("security_alert_id");
                // With no alert id, nothing is logged or queued.
                if (stringExtra == null) {
                    return Boolean.FALSE;
                }
                this.viewModel.analyticsEmitter.logEvent(new ProgressEvent(30));
                NotiContainerNavLambda notiLambda = new NotiContainerNavLambda(this.$shouldFinish, stringExtra, this.intent);
                MainViewModel mainViewModel3 = this.viewModel;
                // Runs on the push host's controller, with a navigator over it.
                Function1<NavController, Object> lambda = navController -> notiLambda.invoke(navController, new NotificationNavigator(navController, mainViewModel3.notificationSink));
                // Only the lambda is stored; navigation waits until whatever consumes
                // pendingNavigationChannel runs it.
                mainViewModel3.pendingNavigationChannel.setValue(lambda);
                return Boolean.TRUE;
            default:
                MainViewModel mainViewModel4 = this.viewModel;
                Intent intent2 = this.intent;
                mainViewModel4.getClass();
                String stringExtra2 = intent2.getStringExtra("push_transaction");
                // A blank transaction string counts as absent, the same as a missing one.
                if (stringExtra2 == null || StringsKt.isBlank(stringExtra2)) {
                    return Boolean.FALSE;
                }
                Bundle extras = this.intent.getExtras();
                // Extras cannot be null here, since a string extra was just read from them; the
                // check makes that explicit.
                Intrinsics.checkNotNull(extras);
                // The finish flag travels inside the extras bundle that becomes the graph's
                // arguments, next to the transaction.
                extras.putBoolean("should_finish_containing_activity", this.$shouldFinish);
                // The extras may name the first push destination; without push_flow_entry_point it
                // defaults to push_check_destination.
                int navContainer = extras.getInt("push_flow_entry_point", R.id.push_check_destination);
                // Restarts the push host's graph with the push extras and opens the entry point.
                Function1<NavController, Object> lambda2 = navController -> {
                    navController.navigate(R.id.noti_container_navigation, extras, new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.noti_container_navigation, true).build());
                    navController.navigate(navContainer, null, null);
                    return "Starting push nested flow";
                };
                mainViewModel4.pendingNavigationChannel.setValue(lambda2);
                return Boolean.TRUE;
        }
    }
}
