/*
 * Runs one of many fixed UI actions, chosen by a case index fixed at construction, against the
 * receiver bound through the function-reference base class. invoke casts that receiver to the type
 * its case expects, usually records or logs the action, and then navigates, updates observable
 * state, sends an event, launches a coroutine or starts an external activity. Cases 9 to 11 return
 * the receiver's own result, and every other case returns the shared unit instance. Because the
 * receiver is stored untyped, pairing a case index with a receiver of another type fails with a
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothGatt;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duomobile.R;

import java.util.List;

public final class ActionDispatcher extends BoundFunctionReference implements Action {
  /**
   * The receiver, owner class, name and signature go to the base class, which takes them in a
   * different order from this constructor; caseIndex is kept here to select the branch in invoke.
   */
  public ActionDispatcher(
    int arity,
    Object boundReceiver,
    Class ownerClass,
    String functionName,
    String signature,
    int flags,
    int caseIndex
  ) {
    super(
      arity,
      flags,
      ownerClass,
      boundReceiver,
      functionName,
      signature
    );

    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke() {
    // Indexes 0 to 28 have their own branches, and any other value, negative ones included, falls
    // through to the default branch, which expects an AddAccountViewModel.
    int caseIndex = this.caseIndex;
    EmptyProperties properties = EmptyProperties.INSTANCE;
    UnitResult unit = UnitResult.INSTANCE;
    Object receiver = this.receiver;
    switch (caseIndex) {
      case 0: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        viewModel.recordAction(ResultHolder2.ENABLE_NOTIFICATIONS);

        Intent notificationSettingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .putExtra("android.provider.extra.APP_PACKAGE", "com.example.authenticator");

        // The channel list comes from the view model's notification manager, so the blocked
        // channel is looked for among this app's channels.
        List<NotificationChannel> channels =
          viewModel.notifications.managerCompat.manager.getNotificationChannels();

        // Point the settings screen at the first channel the user has blocked
        NotificationChannel blockedChannel = null;
        for (NotificationChannel channel : channels) {
          if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            blockedChannel = channel;
            break;
          }
        }

        // When no channel is blocked, the CHANNEL_ID extra is still added, with a null value;
        // putExtra returns the same intent, so onOpenLink and notificationSettingsIntent are one
        // object.
        Intent onOpenLink =
          notificationSettingsIntent.putExtra(
            "android.provider.extra.CHANNEL_ID",
            blockedChannel != null ? blockedChannel.getId() : null
          );

        ExternalLinkLauncher launcher = viewModel.linkLauncher;
        // FLAG_ACTIVITY_NEW_TASK, added above, is what Android requires to start an activity from
        // a context that is not an activity.
        launcher.application.startActivity(onOpenLink);
        break;
      }
      case 1: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        viewModel.recordAction(ResultHolder2.OVERRIDES_SET);
        AccountsState navigation = viewModel.navigation;
        NavigationRequest featureConfigRequest =
          new NavigationRequest(R.id.feature_config_graph, null);

        navigation.updateState(null, featureConfigRequest);
        break;
      }
      case 2: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        viewModel.recordAction(ResultHolder2.DRIVE_FAILURE);

        AccountsState navigation = viewModel.navigation;
        // The loading dialog is requested before the coroutine is launched, so it is already in
        // the navigation state while that work runs.
        NavigationRequest loadingRequest =
          new NavigationRequest(
            R.id.nav_main_networking_loading_dialog,
            new StringResource(R.string.connecting_to_drive_message).resolve()
          );

        navigation.updateState(null, loadingRequest);
        // Case 3 launches the same coroutine type with variant 1 and shows no loading dialog
        // first; this case uses variant 6.
        CoroutineLauncher.launch(
          ViewModelScopes.viewModelScope(viewModel), viewModel.dispatcher, null,
          new DeviceSetupCoroutine(viewModel, null, 6), 2
        );
        break;
      }
      case 3: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        viewModel.recordAction(ResultHolder2.DRIVE_UNAUTHORIZED);
        CoroutineLauncher.launch(
          ViewModelScopes.viewModelScope(viewModel), viewModel.dispatcher, null,
          new DeviceSetupCoroutine(viewModel, null, 1), 2
        );
        break;
      }
      case 4: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        ExternalLinkLauncher launcher = viewModel.linkLauncher;
        viewModel.recordAction(ResultHolder2.DRIVE_OUT_OF_SPACE);
        Intent driveIntent = new Intent();
        driveIntent.setPackage("com.google.android.apps.docs");
        driveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        driveIntent.setAction("android.intent.action.MAIN");

        // The Drive app is opened by package and MAIN action; if no activity matches, the Drive
        // website opens instead, and any other failure is only reported, so nothing opens.
        try {
          launcher.application.startActivity(driveIntent);
        } catch (ActivityNotFoundException e) {
          launcher.openWebsite("https://www.drive.google.com");
        } catch (Exception e) {
          Logger5 issueLogger = viewModel.issueLogger;
          AnalyticsIssueEvent cannotLaunchDrive =
            new AnalyticsIssueEvent(
              DevAnalyticsIssue.CANNOT_LAUNCH_GOOGLE_DRIVE_INTERACTION,
              e
            );

          ((AnalyticsReporter) issueLogger).report(cannotLaunchDrive);
        }
        break;
      }
      case 5: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        viewModel.recordAction(ResultHolder2.PLAY_SERVICES_UPDATE);
        AccountsState playServicesPrompt = viewModel.playServicesPrompt;
        ContextProvider contextProvider = viewModel.contextProvider;
        // The availability code for the minimum version is pushed into the prompt state as is, so
        // observers of playServicesPrompt decide what to show from it.
        Integer availability = PlayServicesAvailability.INSTANCE.checkAvailability(
          contextProvider.context, PlayServicesVersion.MIN_VERSION);
        playServicesPrompt.updateState(null, availability);
        break;
      }
      case 6: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        viewModel.handleAction(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP_AND_NO_PASSCODE);
        break;
      }
      case 7: {
        GoogleSignInViewModel2 viewModel = (GoogleSignInViewModel2) receiver;
        // The result is reported as dismissed before refresh, so the refreshed state is built
        // after the dismissal is recorded.
        viewModel.reportResult(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP_AND_NO_PASSCODE, ViewState.DISMISSED,
          ButtonAction.DISMISS);
        viewModel.refresh();
        break;
      }
      case 8:
        ((TransactionApprovalViewModel) receiver).dismissBlockingError();
        break;
      case 9:
        // Cases 9 and 10 return discoverServices' boolean instead of the unit value.
        return ((BluetoothGatt) receiver).discoverServices();
      case 10:
        return ((BluetoothGatt) receiver).discoverServices();
      case 11:
        return ((ResultSource) receiver).compute();
      case 12: {
        SetupPromptViewModel prompt = (SetupPromptViewModel) receiver;
        SetupPromptEvent promptEvent = new SetupPromptEvent(prompt, 0);
        prompt.events.send(promptEvent);
        break;
      }
      case 13: {
        SetupPromptViewModel prompt = (SetupPromptViewModel) receiver;
        SetupPromptEvent promptEvent = new SetupPromptEvent(prompt, 1);
        prompt.events.send(promptEvent);
        break;
      }
      case 14: {
        EventViewModel summary = (SetupSummaryViewModel) receiver;
        ScreenEvent screenEvent = new ScreenEvent(summary, 10);
        summary.events.send(screenEvent);
        break;
      }
      case 15: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "enable_backup", properties);

        // Throwable is caught, so any failure to open the backup settings screen, errors included,
        // is reported, and proceed still runs afterwards.
        try {
          ComponentName backupSettings = new ComponentName("com.android.settings",
            "com.android.settings.backup.UserBackupSettingsActivity");
          Intent backupIntent = new Intent();
          backupIntent.setComponent(backupSettings);
          backupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          ExternalLinkLauncher launcher = setup.linkLauncher;
          launcher.application.startActivity(backupIntent);
        } catch (Throwable e) {
          Logger5 issueLogger = setup.issueLogger;
          AnalyticsIssueEvent backupLaunchFailure =
            new AnalyticsIssueEvent(
              DevAnalyticsIssue.AR_LAUNCH_BACKUP_INTENT_FAILURE,
              e
            );

          ((AnalyticsReporter) issueLogger).report(backupLaunchFailure);
        }

        setup.proceed();
        break;
      }
      case 16: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "disable_backup", properties);
        AccountsState optOut = setup.optOut;
        // Declining backup or passcode sets optOut to TRUE, while the "no" answers in cases 17 and
        // 22 set it to FALSE; only the "yes" cases and the enable cases call proceed.
        Boolean declined = Boolean.TRUE;
        optOut.updateState(null, declined);
        break;
      }
      case 17: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "no", properties);
        AccountsState optOut = setup.optOut;
        Boolean declined = Boolean.FALSE;
        optOut.updateState(null, declined);
        break;
      }
      case 18: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "yes", properties);
        setup.proceed();
        break;
      }
      case 19: {
        SetupCompleteViewModel complete = (SetupCompleteViewModel) receiver;
        complete.logEvent(complete, "done_both", properties);
        ScreenEvent screenEvent = new ScreenEvent(complete, 11);
        complete.events.send(screenEvent);
        break;
      }
      case 20: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "enable_passcode", properties);

        // As in case 15, a failed launch is reported and setup proceeds anyway.
        try {
          Intent passcodeIntent = new Intent("android.app.action.SET_NEW_PASSWORD");
          passcodeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          ExternalLinkLauncher launcher = setup.linkLauncher;
          launcher.application.startActivity(passcodeIntent);
        } catch (Throwable e) {
          Logger5 issueLogger = setup.issueLogger;
          AnalyticsIssueEvent passcodeLaunchFailure =
            new AnalyticsIssueEvent(
              DevAnalyticsIssue.AR_LAUNCH_PASSCODE_INTENT_FAILURE,
              e
            );

          ((AnalyticsReporter) issueLogger).report(passcodeLaunchFailure);
        }

        setup.proceed();
        break;
      }
      case 21: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "disable_passcode", properties);
        AccountsState optOut = setup.optOut;
        Boolean declined = Boolean.TRUE;
        optOut.updateState(null, declined);
        break;
      }
      case 22: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "no", properties);
        AccountsState optOut = setup.optOut;
        Boolean declined = Boolean.FALSE;
        optOut.updateState(null, declined);
        break;
      }
      case 23: {
        SecuritySetupViewModel setup = (SecuritySetupViewModel) receiver;
        setup.logEvent(setup, "yes", properties);
        setup.proceed();
        break;
      }
      case 24: {
        SetupIntroViewModel intro = (SetupIntroViewModel) receiver;
        intro.logEvent(intro, "next", properties);
        StateActionHandler2 nextAction = new StateActionHandler2(10);
        intro.events.send(nextAction);
        break;
      }
      case 25:
        ((InfoPagerViewModel) receiver).proceed();
        break;
      case 26: {
        InfoPagerViewModel pager = (InfoPagerViewModel) receiver;
        PageInfo page = pager.currentPage;
        // With no current page, nothing is logged or sent; otherwise the page's button2Name
        // becomes the logged event name.
        if (page != null) {
          pager.logEvent(pager, page.button2Name, properties);
          PageEvent pageEvent = new PageEvent(page, pager, 0);
          pager.events.send(pageEvent);
        }
        break;
      }
      case 27: {
        AddAccountViewModel addAccount = (AddAccountViewModel) receiver;
        addAccount.logEvent(addAccount, "QR_code", properties);
        StateActionHandler2 qrAction = new StateActionHandler2(15);
        addAccount.navigationEvents.send(qrAction);
        break;
      }
      case 28: {
        AddAccountViewModel addAccount = (AddAccountViewModel) receiver;
        addAccount.logEvent(addAccount, "activation_code", properties);
        StateActionHandler2 codeAction = new StateActionHandler2(13);
        addAccount.navigationEvents.send(codeAction);
        break;
      }
      default: {
        // Reached for index 29 and for any index outside 0 to 28.
        AddAccountViewModel addAccount = (AddAccountViewModel) receiver;
        addAccount.logEvent(addAccount, "restore_account", properties);
        JustTheSignIn.launchRecovery(addAccount);
      }
    }

    return unit;
  }

  /**
   * Chosen once at construction and read on every invoke call.
   */
  public final int caseIndex;
}
