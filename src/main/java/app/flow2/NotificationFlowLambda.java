package app.flow2;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.BaseBundle;

import ah.g_2;

import accounts.activation.AccountCreator;

import androidx.datastore.preferences.protobuf.s1_2;

import app.alerts.AlertStore;

import app.alerts.SecurityAlertRepository;

import app.analytics.AnalyticsLogger;

import app.main.AlertIncoming;

import app.main.MainViewModel;

import app.main.NavigationEvent;

import app.main.NavigationHelper;

import app.main.PushIncoming;

import app.push3.NotificationNavigator;

import app.push4.PushTransactionRepository;

import app.push4.TransactionStore;

import app.triggers.NavigationTrigger;


import bk.w_2;

import com.welsarix.duokit.model.PushTransaction;

import com.welsarix.duokit.model.SecurityAlertInfo;

import com.welsarix.duomobile.R;

import com.google.android.gms.internal.measurement.k2_2;

import e4.e0;

import e4.v_2;

import g0.m_2;

import g0.o_2;

import i1.p_2;

import j1.d_2;

import j1.e_2;

import java.util.Collection;

import java.util.Iterator;

import java.util.List;

import qj.t_2;

import rk.b_2;

import rk.k_2;

import vb.a_2;

import y0.c_2;

public final class NotificationFlowLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;
    public final Object receiver;

    public NotificationFlowLambda(Object obj, int i, Object obj2) {
        super(2);
        this.kind = i;
        this.receiver = obj;
        this.payload = obj2;
    }

    @Override
    public final Object j(Object first, Object second) {
        pj.n_2 unit = kotlin.Unit.INSTANCE;
        boolean z = false;
        BaseBundle bundle = null;
        switch (this.kind) {
            case 0: {
                p_2 change = (p_2) first;
                long j = ((c_2) second).a;
                // The receiver gets the change before it is consumed, then the packed offset is
                // stored in payload.a.
                e_2.a((d_2) this.receiver, change);
                change.a();
                ((w_2) this.payload).a = j;
                return unit;
            }
            case 1: {
                m_2 composer = (m_2) first;
                if ((((Number) second).intValue() & 11) != 2 || !((o_2) composer).A()) {
                    k2_2.x(this.receiver);
                    throw null;
                }
                ((o_2) composer).N();
                return unit;
            }
            case 2: {
                // Picks the next notification container flow for the trigger and returns a log message
                v_2 navController = (v_2) first;
                NotificationNavigator notificationNavigator = (NotificationNavigator) second;
                Intrinsics.checkNotNullParameter(navController, "$this$withNotiContainerNavController");
                Intrinsics.checkNotNullParameter(notificationNavigator, "notiContainerState");
                v_2 navController2 = notificationNavigator.navController;
                NavigationHelper navigationHelper = ((MainViewModel) this.receiver).mainNavigationFlowHandler;
                NavigationTrigger trigger = (NavigationTrigger) this.payload;
                navigationHelper.getClass();
                Intrinsics.checkNotNullParameter(trigger, "trigger");
                try {
                    // An IllegalStateException here means the active-content checks are skipped
                    // and only a breadcrumb is logged.
                    navController2.i();
                } catch (IllegalStateException e) {
                    z = true;
                }
                // Handling goes on after the breadcrumb; only the content checks below are
                // skipped.
                if (!z && navController2.g() != null) {
                    e0 destination = navController2.g();
                    g_2.C(destination);
                    // Content checks run only when the current destination is not the inactive
                    // placeholder.
                    if (destination.h != R.id.noti_container_inactive_destination) {
                        BaseBundle transactionArgs;
                        // If the lookup fails, the args fall back to a fresh a_2.p() bundle, so
                        // getString below never runs on null.
                        l1: {
                            try {
                                navController2.i();
                                transactionArgs = null;
                            } catch (IllegalStateException e) {
                                transactionArgs = a_2.p();
                                break l1;
                            }
                            try {
                                transactionArgs = navController2.f(R.id.noti_container_inactive_destination).c();
                            } catch (IllegalArgumentException e) {
                            }
                            if (transactionArgs == null) {
                                transactionArgs = a_2.p();
                            }
                        }
                        // A push_transaction arg means content is already showing, so this trigger
                        // is not handled.
                        if (transactionArgs.getString("push_transaction") != null) {
                            return "Not handling next notification container flow because noti container already active (showing content).";
                        }
                        BaseBundle alertArgs;
                        l2: {
                            try {
                                navController2.i();
                                alertArgs = null;
                            } catch (IllegalStateException e) {
                                alertArgs = a_2.p();
                                break l2;
                            }
                            try {
                                alertArgs = navController2.f(R.id.noti_container_inactive_destination).c();
                            } catch (IllegalArgumentException e) {
                            }
                            if (alertArgs == null) {
                                alertArgs = a_2.p();
                            }
                        }
                        // A security_alert_id arg blocks handling the same way a pending push
                        // does.
                        if (alertArgs.getString("security_alert_id") != null) {
                            return "Not handling next notification container flow because noti container already active (showing content).";
                        }
                        l3: {
                            try {
                                navController2.i();
                            } catch (IllegalStateException e) {
                                bundle = a_2.p();
                                break l3;
                            }
                            try {
                                // The revoke flag is read from the main_navigation entry, not from
                                // the inactive destination.
                                bundle = navController2.f(R.id.main_navigation).c();
                            } catch (IllegalArgumentException e) {
                            }
                            if (bundle == null) {
                                bundle = a_2.p();
                            }
                        }
                        if (bundle.getBoolean("revoke_reactivate_flow")) {
                            return "Not handling next notification container flow because noti container already active (showing content).";
                        }
                    }
                } else {
                    ((AnalyticsLogger) notificationNavigator.logger).leaveBreadcrumb("Found empty noti container backstack when attempting to handle nav event");
                }
                String str;
                // An account creation in progress blocks every trigger, before any repository is
                // read.
                if (((AccountCreator) navigationHelper.accountCreationMonitor).busy.get()) {
                    str = "Not handling next notification container flow because in the middle of activating a Nimbus account.";
                } else {
                    boolean isPush = trigger instanceof PushIncoming;
                    TransactionStore pushStore = navigationHelper.pushTransactionRepository;
                    if (!isPush) {
                        boolean isAlert = trigger instanceof AlertIncoming;
                        AlertStore alertStore = navigationHelper.securityAlertRepository;
                        if (!isAlert) {
                            // Trigger checks run in order: PushIncoming, AlertIncoming,
                            // ALERT_PENDING, DONE, PUSH_PENDING; anything else throws.
                            if (!Intrinsics.areEqual(trigger, NavigationEvent.ALERT_PENDING)) {
                                if (Intrinsics.areEqual(trigger, NavigationEvent.DONE)) {
                                    NavigationHelper.navigateToRevokeReactivation(navController);
                                } else {
                                    if (!Intrinsics.areEqual(trigger, NavigationEvent.PUSH_PENDING)) {
                                        throw new s1_2(0);
                                    }
                                    // For PUSH_PENDING the order is the first push, then the first
                                    // alert, then revocable accounts; a null entry counts as
                                    // absent.
                                    PushTransaction transaction = (PushTransaction) t_2.g2((List) ((PushTransactionRepository) pushStore).transactions.getValue());
                                    SecurityAlertInfo info = (SecurityAlertInfo) t_2.g2((List) ((SecurityAlertRepository) alertStore).alerts.getValue());
                                    boolean booleanValue = (Boolean) navigationHelper.revocableAccountsRepository.hasRevocableAccounts.getValue();
                                    if (transaction != null) {
                                        // beginTransaction's message is returned as it is.
                                        return navigationHelper.beginTransaction(navController, transaction);
                                    }
                                    if (info != null) {
                                        NavigationHelper.navigateToSecurityAlert(navController, info);
                                        return "Beginning security alert flow, from onNewSecurityAlertFound block.";
                                    }
                                    if (!booleanValue) {
                                        return "No pushes or notis found, so staying idle.";
                                    }
                                    NavigationHelper.navigateToRevokeReactivation(navController);
                                }
                                // Shared by DONE and by PUSH_PENDING with revocable accounts but
                                // no push or alert.
                                return "Beginning account reactivation revoke check flow";
                            }
                            // ALERT_PENDING still tries a push first; a null message from
                            // beginTransaction falls through to the alert.
                            PushTransaction transaction = (PushTransaction) t_2.g2((List) ((PushTransactionRepository) pushStore).transactions.getValue());
                            if (transaction != null) {
                                str = navigationHelper.beginTransaction(navController, transaction);
                                if (str != null) {
                                    return str;
                                }
                            }
                            SecurityAlertInfo info = (SecurityAlertInfo) t_2.g2((List) ((SecurityAlertRepository) alertStore).alerts.getValue());
                            if (info == null) {
                                return "Ignored push bar click because repos unexpectedly empty.";
                            }
                            NavigationHelper.navigateToSecurityAlert(navController, info);
                            return "Beginning security alert flow, from onNewSecurityAlertFound block.";
                        }
                        // Navigates only when the repository already holds an alert with the same
                        // server notification id; otherwise the container is marked ready.
                        SecurityAlertInfo alert = ((AlertIncoming) trigger).securityAlert;
                        String serverNotificationId = alert.getServerNotificationId();
                        SecurityAlertRepository alertRepository = (SecurityAlertRepository) alertStore;
                        alertRepository.getClass();
                        Intrinsics.checkNotNullParameter(serverNotificationId, "serverNotificationId");
                        Iterable alerts = (Iterable) alertRepository.alerts.getValue();
                        l4: {
                            // An empty collection skips the search and goes straight to the
                            // ready_for_next_flow path.
                            if (!(alerts instanceof Collection) || !((Collection) alerts).isEmpty()) {
                                Iterator iterator = alerts.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break l4;
                                    }
                                } while (!Intrinsics.areEqual(((SecurityAlertInfo) iterator.next()).getServerNotificationId(),
                                        serverNotificationId));
                                NavigationHelper.navigateToSecurityAlert(navController, alert);
                                return "Beginning security alert flow, from onNewSecurityAlertFound block.";
                            }
                        }
                        kotlin.Pair[] pairs = new kotlin.Pair[1];
                        pairs[0] = new kotlin.Pair("ready_for_next_flow", Boolean.TRUE);
                        navController.w(R.navigation.noti_container_navigation, a_2.q(pairs));
                    } else {
                        PushTransaction transaction = ((PushIncoming) trigger).pushTransaction;
                        String urgId = transaction.getUrgId();
                        // A push the repository does not know is not started; the container is
                        // reset with ready_for_next_flow.
                        if (((PushTransactionRepository) pushStore).containsUrgId(urgId)) {
                            return navigationHelper.beginTransaction(navController, transaction);
                        }
                        kotlin.Pair[] pairs = new kotlin.Pair[1];
                        pairs[0] = new kotlin.Pair("ready_for_next_flow", Boolean.TRUE);
                        navController.w(R.navigation.noti_container_navigation, a_2.q(pairs));
                    }
                    // An unmatched push and an unmatched alert both end here, after the reset.
                    str = "Dropped navigation to next notification request because nothing found in repos.  Set ready for next flow instead.";
                }
                return str;
            }
            default: {
                k_2 left = (k_2) first;
                k_2 right = (k_2) second;
                // True only when both arguments equal the stored receiver and payload; z is still
                // false here.
                return Intrinsics.areEqual(left, (b_2) this.receiver) && Intrinsics.areEqual(right, (b_2) this.payload) ? true : z;
            }
        }
    }
}
