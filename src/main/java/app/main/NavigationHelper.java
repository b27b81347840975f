package app.main;

import accounts.activation.AccountCreator;
import accounts.activation.AccountCreatorContract;

import pelrozo.InstantRestoreManager;

import alerts.AlertStore;

import android.os.Bundle;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.R;

import core.KeyValuePair;

import app.di.FeatureImpl;
import app.di.PlayIntegrityCheck;

import helpers.ViewBindings;

import intrinsics.Intrinsics;

import json.Gson;

import navigation.NavigationController;

import app.push4.TransactionStore;

/**
 * Each navigation first sets a graph with its arguments, then moves to a destination inside that
 * graph.
 */
public final class NavigationHelper {
  public final TransactionStore pushTransactionRepository;
  public final Gson gson;
  public final AlertStore securityAlertRepository;
  public final AccountCreatorContract accountCreationMonitor;
  public final PlayIntegrityCheck pwlOsLogonFeature;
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

  public static void navigateToRevokeReactivation(NavigationController controller) {
    // The flag travels as a graph argument, so the revoke-reactivation destination can read it.
    Bundle args = ViewBindings.bundleOf(new KeyValuePair[]{new KeyValuePair("revoke_reactivate_flow", Boolean.TRUE)});
    // The graph is set before navigate, so the destination id is looked up in main_navigation.
    controller.setGraph(R.navigation.main_navigation, args);
    controller.navigate(R.id.revoke_reactivation_destination, null, null);
  }

  public static void navigateToSecurityAlert(NavigationController controller, SecurityAlertInfo securityAlertInfo) {
    // The server notification id and pkey become arguments of the container graph.
    Bundle args = ViewBindings.bundleOf(new KeyValuePair[]{
      new KeyValuePair("security_alert_id", securityAlertInfo.getServerNotificationId()), 
      new KeyValuePair("pkey", securityAlertInfo.getPkey())
    });
    controller.setGraph(R.navigation.noti_container_navigation, args);
    controller.navigate(R.id.auth_factor_change_landing_destination, null, null);
  }

  /**
   * Stores the transaction as Gson JSON under "push_transaction" and starts its flow. Returns a
   * log line for the caller.
   */
  public final String beginTransaction(NavigationController controller, PushTransaction pushTransaction) {
    Bundle args = ViewBindings.bundleOf(new KeyValuePair[]{new KeyValuePair("push_transaction", gson.toJson(pushTransaction))});
    controller.setGraph(R.navigation.noti_container_navigation, args);
    String logMessage;
    PlayIntegrityCheck checker = pwlOsLogonFeature;
    // Step-up runs only when a step-up code is present and the transaction is not a passwordless
    // OS logon. A passwordless logon with a code goes to push check.
    if (pushTransaction.getContainsStepUpCode() && !pushTransaction.isPasswordlessOSLogon(checker)) {
      controller.navigate(R.id.step_up_auth_destination, null, null);
      logMessage = "Beginning Step Up Auth Flow, from onNewPushTransactionFound block.";
    } else {
      // Uses the shared PUSH_CHECK_ARGS options with an empty argument bundle.
      controller.navigate(R.id.push_check_destination, ViewBindings.emptyBundle(), MainViewModel.PUSH_CHECK_ARGS);
      // For example: "Beginning OS PWL logon transaction, from onNewPushTransactionFound block."
      // or "Beginning regular transaction, …".
      logMessage = "Beginning " + (pushTransaction.isPasswordlessOSLogon(checker) ? "OS PWL logon" : "regular") + " transaction, from onNewPushTransactionFound block.";
    }
    return logMessage;
  }
}
