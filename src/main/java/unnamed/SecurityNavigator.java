/*
 * Routes the navigation model into the push-transaction, security-alert and revoke-reactivation
 * screens. Each path packs its input into a Bundle of named arguments and sets it on the
 * NavViewModel. The alert and revoke paths then navigate to a fixed destination. The push path
 * instead launches a coroutine on the repository's scope with the transaction and the nav model.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.R;

public final class SecurityNavigator {

    public final TransactionStore alertRepository;
    public final TransactionEncoder serializer;
    public final PreferenceStore prefs;
    public final ActivationCreator analytics;
    public final PendingSessionsManager lifecycleHelper;
    public final Repository viewModel;
    public boolean sent;

    public SecurityNavigator(TransactionStore store, TransactionEncoder serializer, PreferenceStore prefs,
            ActivationCreator analytics, PendingSessionsManager lifecycleHelper, Repository viewModel) {
        this.alertRepository = store;
        this.serializer = serializer;
        this.prefs = prefs;
        this.analytics = analytics;
        this.lifecycleHelper = lifecycleHelper;
        this.viewModel = viewModel;
    }

    public final void navigateToPushTransaction(NavViewModel nav, PushTransaction push) {
        ArgPair[] args = new ArgPair[1];

        // The transaction is passed as the encoder's string form under the key "push_transaction".
        String ptString = serializer.encode(push);
        args[0] = new ArgPair("push_transaction", ptString);

        final Bundle bundle = BundleBuilder.bundleOf(args);
        // Arguments are set first. Unlike the other two paths, no navigate call is made here; a
        // kind-6 SuspendBlock given the repository, transaction and nav model is launched instead.
        NavArguments.setArguments(nav, bundle);

        Repository coroutineScope = this.viewModel;

        // getClass() makes a null transaction throw NullPointerException before the launch.
        push.getClass();
        CoroutineLauncher.launch(coroutineScope.coroutineScope, null, null, new SuspendBlock(coroutineScope, push, nav, null, 6), 3);
    }

    public static void navigateToSecurityAlert(NavViewModel nav, SecurityAlertInfo info) {
        ArgPair[] args = new ArgPair[2];

        // The alert's server notification id and pkey go under "security_alert_id" and "pkey", and
        // they are set before navigate so the destination can read them.
        args[0] = new ArgPair("security_alert_id", info.getServerNotificationId());
        args[1] = new ArgPair("pkey", info.getPkey());

        final Bundle bundle = BundleBuilder.bundleOf(args);
        NavArguments.setArguments(nav, bundle);

        nav.navigate(R.id.security_alert_landing_destination, null, null);
    }

    public static void navigateToRevokeReactivation(NavViewModel nav) {
        ArgPair[] args = new ArgPair[1];

        // A single true "revoke_reactivate_flow" flag is the only argument passed to this
        // destination.
        args[0] = new ArgPair("revoke_reactivate_flow", true);

        final Bundle bundle = BundleBuilder.bundleOf(args);
        NavArguments.setArguments(nav, bundle);

        nav.navigate(R.id.revoke_reactivation_destination, null, null);
    }
}
