package app.main;

import android.content.Intent;
import android.os.BaseBundle;

import com.welsarix.duomobile.R;

import analytics.events.ProgressEvent;
import app.lambda.SwitchLambda2;
import checks.Intrinsics;
import functions.Function0;
import holders.BundleAction;
import lambdas.Lambda;
import text.StringExtensions;

/**
 * Mode 0 handles security alert intents, and any other mode handles push transaction intents.
 * Returns TRUE once navigation is queued, and FALSE when the needed extra is missing.
 */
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
                // Without an alert id, nothing is tracked or queued.
                if (stringExtra == null) {
                    return Boolean.FALSE;
                }
                this.viewModel.analyticsEmitter.track(new ProgressEvent(30));
                NotiContainerNavLambda notiLambda = new NotiContainerNavLambda(this.$shouldFinish, stringExtra, this.intent);
                MainViewModel mainViewModel3 = this.viewModel;
                SwitchLambda2 lambda = new SwitchLambda2(notiLambda, 25, mainViewModel3);
                mainViewModel3.pendingNavigationChannel.post(lambda);
                return Boolean.TRUE;
            default:
                MainViewModel mainViewModel4 = this.viewModel;
                Intent intent2 = this.intent;
                mainViewModel4.getClass();
                String stringExtra2 = intent2.getStringExtra("push_transaction");
                if (stringExtra2 == null || StringExtensions.isBlank(stringExtra2)) {
                    return Boolean.FALSE;
                }
                BaseBundle extras = this.intent.getExtras();
                // Extras exist here, since push_transaction was just read from them.
                Intrinsics.checkNotNull(extras);
                // The bundle carries the finish flag into the queued navigation.
                extras.putBoolean("should_finish_containing_activity", this.$shouldFinish);
                // push_check_destination is used when the intent gives no entry point.
                int navContainer = extras.getInt("push_flow_entry_point", R.id.push_check_destination);
                BundleAction bundleAction = new BundleAction(extras, navContainer, 3);
                SwitchLambda2 lambda2 = new SwitchLambda2(bundleAction, 25, mainViewModel4);
                mainViewModel4.pendingNavigationChannel.post(lambda2);
                return Boolean.TRUE;
        }
    }
}
