/*
 * Decides what the notification container should show next for an incoming event, and returns a
 * log line that names the choice. It first inspects notificationNavigator.navController: when a
 * graph is set and the current destination is not the inactive placeholder, back stack arguments
 * can show content is already up, and the call stops there. It then refuses while account creation
 * is busy. Otherwise it dispatches on the trigger: a specific push or alert is started only if its
 * repository still holds it, pending events take the first queued push or alert, and DONE starts
 * the revoke reactivation flow. When nothing is found, navController gets a fresh container graph
 * with ready_for_next_flow set.
 */
package app.flow2;


import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import accounts.activation.AccountCreator;

import app.alerts.AlertStore;

import app.alerts.SecurityAlertRepository;


import app.main.AlertIncoming;

import app.main.MainViewModel;

import app.main.NavigationEvent;

import app.main.NavigationHelper;

import app.main.PushIncoming;

import app.push3.NotificationNavigator;

import app.push4.PushTransactionRepository;

import app.push4.TransactionStore;

import state.IncomingEvent;

import com.welsarix.duokit.model.PushTransaction;

import com.welsarix.duokit.model.SecurityAlertInfo;

import com.welsarix.duomobile.R;

import java.util.Collection;

import java.util.Iterator;

import java.util.List;

public final class NotificationFlowLambda extends Lambda<Object> implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Stored, but the switch below has only a default branch, so every kind runs the same
     * handling.
     */
    public final int kind;
    public final Object payload;
    /**
     * Cast to MainViewModel on each call, as payload is cast to IncomingEvent.
     */
    public final Object receiver;

    public NotificationFlowLambda(Object receiver, int kind, Object payload) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean graphMissing = false;
        BaseBundle bundle = null;
        // Kind 2 is the one callers build (MainViewModel): picks the next notification container
        // flow for the trigger and returns a log message.
        switch (this.kind) {
            default: {
                // Picks the next notification container flow for the trigger and returns a log message
                NavController navController = (NavController) first;
                NotificationNavigator notificationNavigator = (NotificationNavigator) second;
                // Both checks throw a NullPointerException for a null argument before any
                // navigation state is read.
                Intrinsics.checkNotNullParameter(navController, "$this$withNotiContainerNavController");
                Intrinsics.checkNotNullParameter(notificationNavigator, "notiContainerState");
                NavController containerNavController = notificationNavigator.navController;
                NavigationHelper navigationHelper = ((MainViewModel) this.receiver).mainNavigationFlowHandler;
                IncomingEvent trigger = (IncomingEvent) this.payload;
                navigationHelper.getClass();
                Intrinsics.checkNotNullParameter(trigger, "trigger");
                try {
                    // NavController.getGraph throws IllegalStateException when no graph has been
                    // set; that case is only recorded, and handling goes on.
                    containerNavController.getGraph();
                } catch (IllegalStateException e) {
                    graphMissing = true;
                }
                // Without a graph or a current destination, the busy checks are skipped and only a
                // breadcrumb is left; the trigger is still handled below.
                if (!graphMissing && containerNavController.getCurrentDestination() != null) {
                    NavDestination destination = containerNavController.getCurrentDestination();
                    Intrinsics.checkNotNull(destination);
                    // On the placeholder itself, none of the three argument checks run, because
                    // the container is treated as free.
                    if (destination.getId() != R.id.noti_container_inactive_destination) {
                        BaseBundle transactionArgs;
                        // If the lookup fails, the args fall back to a fresh new Bundle() bundle, so
                        // getString below never runs on null.
                        l1: {
                            try {
                                // Checking the graph again means that, without a graph, the lookup
                                // below is skipped and the empty bundle is used.
                                containerNavController.getGraph();
                                transactionArgs = null;
                            } catch (IllegalStateException e) {
                                transactionArgs = new Bundle();
                                break l1;
                            }
                            try {
                                transactionArgs = containerNavController.getBackStackEntry(R.id.noti_container_inactive_destination).getArguments();
                            } catch (IllegalArgumentException e) {
                            }
                            if (transactionArgs == null) {
                                transactionArgs = new Bundle();
                            }
                        }
                        // A push_transaction arg means content is already showing, so this trigger
                        // is not handled now: pushes are checked again once the host is back on its
                        // placeholder.
                        if (transactionArgs.getString("push_transaction") != null) {
                            ((MainViewModel) this.receiver).notificationState.refreshPending = true;
                            return "Not handling next notification container flow because noti container already active (showing content).";
                        }
                        BaseBundle alertArgs;
                        l2: {
                            try {
                                containerNavController.getGraph();
                                alertArgs = null;
                            } catch (IllegalStateException e) {
                                alertArgs = new Bundle();
                                break l2;
                            }
                            try {
                                alertArgs = containerNavController.getBackStackEntry(R.id.noti_container_inactive_destination).getArguments();
                            } catch (IllegalArgumentException e) {
                            }
                            if (alertArgs == null) {
                                alertArgs = new Bundle();
                            }
                        }
                        // The same check for a shown alert, which also sets refreshPending before
                        // returning.
                        if (alertArgs.getString("security_alert_id") != null) {
                            ((MainViewModel) this.receiver).notificationState.refreshPending = true;
                            return "Not handling next notification container flow because noti container already active (showing content).";
                        }
                        l3: {
                            try {
                                containerNavController.getGraph();
                            } catch (IllegalStateException e) {
                                bundle = new Bundle();
                                break l3;
                            }
                            try {
                                // This lookup reads the main_navigation entry rather than the
                                // placeholder.
                                bundle = containerNavController.getBackStackEntry(R.id.main_navigation).getArguments();
                            } catch (IllegalArgumentException e) {
                            }
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                        }
                        // A running revoke reactivation flow also blocks, but unlike the two
                        // checks above, refreshPending is left unchanged.
                        if (bundle.getBoolean("revoke_reactivate_flow")) {
                            return "Not handling next notification container flow because noti container already active (showing content).";
                        }
                    }
                } else {
                    notificationNavigator.exceptionLogger.leaveBreadcrumb("Found empty noti container backstack when attempting to handle nav event");
                }
                String str;
                // Checked after the container and before the trigger, so while busy nothing
                // navigates, whatever the trigger.
                if (((AccountCreator) navigationHelper.accountCreationMonitor).busy.get()) {
                    str = "Not handling next notification container flow because in the middle of activating a Nimbus account.";
                } else {
                    // Order of dispatch: PushIncoming, then AlertIncoming, then the ALERT_PENDING,
                    // DONE and PUSH_PENDING values.
                    boolean isPush = trigger instanceof PushIncoming;
                    TransactionStore pushStore = navigationHelper.pushTransactionRepository;
                    if (!isPush) {
                        boolean isAlert = trigger instanceof AlertIncoming;
                        AlertStore alertStore = navigationHelper.securityAlertRepository;
                        if (!isAlert) {
                            if (!Intrinsics.areEqual(trigger, NavigationEvent.ALERT_PENDING)) {
                                if (Intrinsics.areEqual(trigger, NavigationEvent.DONE)) {
                                    NavigationHelper.navigateToRevokeReactivation(navController);
                                } else {
                                    if (!Intrinsics.areEqual(trigger, NavigationEvent.PUSH_PENDING)) {
                                        // Any other IncomingEvent value throws rather than
                                        // returning a message.
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    // All three values are read first, and then used in precedence
                                    // order: the first push transaction, then the first alert,
                                    // then revocable accounts; for example, with no transactions
                                    // and one alert, the alert flow starts.
                                    PushTransaction transaction = (PushTransaction) CollectionsKt.firstOrNull((List) ((PushTransactionRepository) pushStore).transactions.getValue());
                                    SecurityAlertInfo info = (SecurityAlertInfo) CollectionsKt.firstOrNull((List) ((SecurityAlertRepository) alertStore).getAlerts().getValue());
                                    boolean hasRevocableAccounts = (Boolean) navigationHelper.revocableAccountsRepository.restoringState.getValue();
                                    if (transaction != null) {
                                        return navigationHelper.beginTransaction(navController, transaction);
                                    }
                                    if (info != null) {
                                        NavigationHelper.navigateToSecurityAlert(navController, info);
                                        return "Beginning security alert flow, from onNewSecurityAlertFound block.";
                                    }
                                    // With nothing queued and no revocable accounts, no navigation
                                    // happens at all.
                                    if (!hasRevocableAccounts) {
                                        return "No pushes or notis found, so staying idle.";
                                    }
                                    // Falls through to the shared reactivation message, as the
                                    // DONE branch does.
                                    NavigationHelper.navigateToRevokeReactivation(navController);
                                }
                                return "Beginning account reactivation revoke check flow";
                            }
                            // For ALERT_PENDING a queued push transaction still comes first, ahead
                            // of the alert.
                            PushTransaction transaction = (PushTransaction) CollectionsKt.firstOrNull((List) ((PushTransactionRepository) pushStore).transactions.getValue());
                            if (transaction != null) {
                                str = navigationHelper.beginTransaction(navController, transaction);
                                // A null from beginTransaction does not end the call; the first
                                // alert is tried next.
                                if (str != null) {
                                    return str;
                                }
                            }
                            SecurityAlertInfo info = (SecurityAlertInfo) CollectionsKt.firstOrNull((List) ((SecurityAlertRepository) alertStore).getAlerts().getValue());
                            if (info == null) {
                                return "Ignored push bar click because repos unexpectedly empty.";
                            }
                            NavigationHelper.navigateToSecurityAlert(navController, info);
                            return "Beginning security alert flow, from onNewSecurityAlertFound block.";
                        }
                        SecurityAlertInfo alert = ((AlertIncoming) trigger).securityAlert;
                        String serverNotificationId = alert.getServerNotificationId();
                        SecurityAlertRepository alertRepository = (SecurityAlertRepository) alertStore;
                        alertRepository.getClass();
                        Intrinsics.checkNotNullParameter(serverNotificationId, "serverNotificationId");
                        // The incoming alert counts only if the repository still holds an alert
                        // with the same server notification id; with ids "a" and "b" queued, id
                        // "b" navigates and id "c" does not.
                        Iterable alerts = (Iterable) alertRepository.getAlerts().getValue();
                        l4: {
                            // An empty collection skips the scan and goes straight to resetting
                            // the graph.
                            if (!(alerts instanceof Collection) || !((Collection) alerts).isEmpty()) {
                                Iterator iterator = alerts.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break l4;
                                    }
                                } while (!Intrinsics.areEqual(((SecurityAlertInfo) iterator.next()).getServerNotificationId(),
                                        serverNotificationId));
                                // Navigates with the alert carried by the trigger, not with the
                                // matching entry from the repository.
                                NavigationHelper.navigateToSecurityAlert(navController, alert);
                                return "Beginning security alert flow, from onNewSecurityAlertFound block.";
                            }
                        }
                        kotlin.Pair[] pairs = new kotlin.Pair[1];
                        pairs[0] = new kotlin.Pair("ready_for_next_flow", Boolean.TRUE);
                        // Replaces the graph of navController (the first argument) so that the
                        // container starts over, ready for the next flow.
                        navController.setGraph(R.navigation.noti_container_navigation, BundleKt.bundleOf(pairs));
                    } else {
                        PushTransaction transaction = ((PushIncoming) trigger).pushTransaction;
                        String urgId = transaction.getUrgId();
                        // A push no longer held by the repository is not started; it is treated
                        // like an empty repository.
                        if (((PushTransactionRepository) pushStore).containsUrgId(urgId)) {
                            return navigationHelper.beginTransaction(navController, transaction);
                        }
                        kotlin.Pair[] pairs = new kotlin.Pair[1];
                        pairs[0] = new kotlin.Pair("ready_for_next_flow", Boolean.TRUE);
                        navController.setGraph(R.navigation.noti_container_navigation, BundleKt.bundleOf(pairs));
                    }
                    // Shared by the push and alert paths that reset the graph.
                    str = "Dropped navigation to next notification request because nothing found in repos.  Set ready for next flow instead.";
                }
                return str;
            }
        }
    }
}
