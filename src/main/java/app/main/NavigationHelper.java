/*
 * Builds the navigation steps for incoming pushes, security alerts and revoke reactivation on a
 * NavController the caller supplies. The two static methods need only the controller and their
 * input. beginTransaction uses the injected Gson to put the push into the arguments and the
 * passwordless logon feature to pick its branch. Every flow passes through the
 * noti_container_navigation destination or a fresh main graph before its own screen, so each
 * starts from a known stack.
 */
package app.main;

import accounts.activation.AccountCreator;
import accounts.activation.AccountCreatorContract;

import pelrozo.InstantRestoreManager;


import android.os.Bundle;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.R;


import app.di.FeatureImpl;





import app.alerts.AlertStore;
import app.push4.TransactionStore;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationHelper {
  public final TransactionStore pushTransactionRepository;
  public final Gson gson;
  public final AlertStore securityAlertRepository;
  public final AccountCreatorContract accountCreationMonitor;
  public final FeatureImpl pwlOsLogonFeature;
  public final InstantRestoreManager revocableAccountsRepository;

  public NavigationHelper(TransactionStore pushTransactionRepository, Gson gson, AlertStore securityAlertRepository, AccountCreator accountCreationMonitor, FeatureImpl pwlOsLogonFeature, InstantRestoreManager revocableAccountsRepository) {
    Intrinsics.checkNotNullParameter(pushTransactionRepository, "pushTransactionRepository");
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(securityAlertRepository, "securityAlertRepository");
    Intrinsics.checkNotNullParameter(accountCreationMonitor, "accountCreationMonitor");
    Intrinsics.checkNotNullParameter(pwlOsLogonFeature, "pwlOsLogonFeature");
    Intrinsics.checkNotNullParameter(revocableAccountsRepository, "revocableAccountsRepository");
    this.pushTransactionRepository = pushTransactionRepository;
    this.gson = gson;
    this.securityAlertRepository = securityAlertRepository;
    this.accountCreationMonitor = accountCreationMonitor;
    this.pwlOsLogonFeature = pwlOsLogonFeature;
    this.revocableAccountsRepository = revocableAccountsRepository;
  }

  public static void navigateToRevokeReactivation(NavController controller) {
    // setGraph rebuilds the main graph with revoke_reactivate_flow set to true in its start
    // arguments and drops the old back stack, then the revoke destination is pushed on top.
    Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("revoke_reactivate_flow", Boolean.TRUE)});
    controller.setGraph(R.navigation.main_navigation, args);
    controller.navigate(R.id.revoke_reactivation_destination, null, null);
  }

  public static void navigateToSecurityAlert(NavController controller, SecurityAlertInfo securityAlertInfo) {
    Bundle args = BundleKt.bundleOf(new Pair[]{
      new Pair("security_alert_id", securityAlertInfo.getServerNotificationId()), 
      new Pair("pkey", securityAlertInfo.getPkey())
    });
    // Popping up to noti_container_navigation inclusively clears any earlier container and its
    // screens. The new container gets the alert id and pkey, and the landing screen opens above
    // it.
    controller.navigate(R.id.noti_container_navigation, args, new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.noti_container_navigation, true).build());
    controller.navigate(R.id.auth_factor_change_landing_destination, null, null);
  }

  public final String beginTransaction(NavController controller, PushTransaction pushTransaction) {
    Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("push_transaction", gson.toJson(pushTransaction))});
    controller.navigate(R.id.noti_container_navigation, args, new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.noti_container_navigation, true).build());
    String logMessage;
    FeatureImpl checker = pwlOsLogonFeature;
    // Step-up needs a step-up code on a push that is not a passwordless OS logon. A push with a
    // code that is a passwordless OS logon takes the else branch and logs "Beginning OS PWL logon
    // transaction"; a push with neither logs a regular transaction.
    if (pushTransaction.getContainsStepUpCode() && !pushTransaction.isPasswordlessOSLogon(checker)) {
      controller.navigate(R.id.step_up_auth_destination, null, null);
      logMessage = "Beginning Step Up Auth Flow, from onNewPushTransactionFound block.";
    } else {
      controller.navigate(R.id.push_check_destination, new Bundle(), MainViewModel.PUSH_CHECK_ARGS);
      logMessage = "Beginning " + (pushTransaction.isPasswordlessOSLogon(checker) ? "OS PWL logon" : "regular") + " transaction, from onNewPushTransactionFound block.";
    }
    return logMessage;
  }
}
