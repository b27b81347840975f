/*
 * Drives the security alert flow for one notification. The constructor resolves the account and
 * the alert, loadAlert picks the first screen, and the answer buttons later call
 * navigateToResponse. Navigation is posted to the inherited eventChannel as functions of
 * NavController, while navigationEvents (also exposed as events) receives null when the flow
 * should end. alertInfo and duoAccount are filled after construction starts, so their getters
 * throw if read before they are set. Analytics calls are delegated to an owned ScreenTrackerImpl,
 * and completionAction turns shouldFinishAppAfterCompletion into the flow's outcome.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import accounts.DuoAccount;
import analytics.UiActionHandler;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import app.account.store.AccountsRepository;
import app.alerts.SecurityAlertRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.core.AppNavigator;
import app.di.Feature;
import app.di.FeatureImpl;
import app.error.ErrorMessageMapper;
import app.flow3.CompletedStateProvider;
import app.labels.AnalyticsLabel;
import app.push.ui.PushDenialOutcome;
import app.push3.PushNotificationHelper;
import app.ui.support.OwnerScopedLiveData;
import app.nav.args.ActionToResponseScreen;
import com.welsarix.duomobile.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.welsarix.duokit.model.CyraRenType;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import io.Analytics;

import java.util.Map;

public final class CyraRenViewModel extends BaseViewModel implements CompletedStateProvider, ScreenTracker {
    /**
     * Set only by the first two branches of loadAlert; read through getAlertInfo, which throws
     * while it is still null.
     */
    public SecurityAlertInfo alertInfo;
    /**
     * Stays null when the account lookup fails, and getDuoAccount then throws.
     */
    public DuoAccount duoAccount;
    public final ErrorMessageMapper errorMessageMapper;
    public final AppNavigator externalActivityLauncher;
    public final OwnerScopedLiveData events;
    /**
     * Set to true by the fraud buttons before the report is sent; read through
     * getIsUserInSelfReported.
     */
    public boolean fraudReported;
    public final OwnerScopedLiveData navigationEvents = new OwnerScopedLiveData();
    public final String notificationId;
    public final PushNotificationHelper pushNotificationManager;
    public final SecurityAlertRepository securityAlertRepository;
    public final ScreenTrackerImpl screenTracker = new ScreenTrackerImpl();
    /**
     * Starts from the constructor argument. loadAlert clears it for unknown alerts, so
     * completionAction then returns STAY_IN_APP_GO_TO_NEXT_FLOW.
     */
    public boolean shouldFinishAppAfterCompletion;
    /** Allows identity verification alerts to open the verification; null: never. */
    public final Feature verificationGate;

    /**
     * Passes a null gate, so with this constructor identity verification alerts fall through both
     * checks in loadAlert and are dropped as unknown.
     */
    public CyraRenViewModel(PushNotificationHelper duoPushNotificationManager, String notificationId, String accountId, boolean shouldFinishAppAfterCompletion, AccountsRepository accountsRepository, SecurityAlertRepository securityAlertRepository, ErrorMessageMapper errorMessageMapper, AppNavigator externalActivityLauncher) {
        this(duoPushNotificationManager, notificationId, accountId, shouldFinishAppAfterCompletion, accountsRepository, securityAlertRepository, errorMessageMapper, externalActivityLauncher, null);
    }

    public CyraRenViewModel(PushNotificationHelper duoPushNotificationManager, String notificationId, String accountId, boolean shouldFinishAppAfterCompletion, AccountsRepository accountsRepository, SecurityAlertRepository securityAlertRepository, ErrorMessageMapper errorMessageMapper, AppNavigator externalActivityLauncher, Feature verificationGate) {
        // Only these five are checked, and a null here fails at once. notificationId, accountId
        // and verificationGate are passed on unchecked; a null gate turns off the verification
        // branch.
        Intrinsics.checkNotNullParameter(duoPushNotificationManager, "duoPushNotificationManager");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        Intrinsics.checkNotNullParameter(securityAlertRepository, "securityAlertRepository");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "errorMessageMapper");
        Intrinsics.checkNotNullParameter(externalActivityLauncher, "externalActivityLauncher");
        this.pushNotificationManager = duoPushNotificationManager;
        this.notificationId = notificationId;
        this.shouldFinishAppAfterCompletion = shouldFinishAppAfterCompletion;
        this.securityAlertRepository = securityAlertRepository;
        this.errorMessageMapper = errorMessageMapper;
        this.externalActivityLauncher = externalActivityLauncher;
        this.verificationGate = verificationGate;
        // events and navigationEvents are the same object, so observers of either one see the null
        // end-of-flow value.
        this.events = navigationEvents;
        // When the account is missing, the alert is removed and the account-not-found screen is
        // requested. duoAccount and alertInfo then stay unset, so their getters must not be used
        // on this path.
        DuoAccount account = accountsRepository.getDuoAccount(accountId);
        if (account == null) {
            securityAlertRepository.removeAlert(notificationId);
            NavigationActionHandler accountNotFound = NavigationActionHandler.ACCOUNT_NOT_FOUND;
            eventChannel.setValue(accountNotFound);
            return;
        }
        this.duoAccount = account;
        SecurityAlertInfo alertInfo = securityAlertRepository.findAlert(notificationId);
        // A null alert also takes the asynchronous path, so a notification missing from the
        // repository is not an error here.
        if (alertInfo != null && alertInfo.isUpdatedFromServer()) {
            loadAlert(alertInfo);
        } else {
            // Alert not yet refreshed from the server: load it asynchronously
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAlertCoroutine(this, null));
        }
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        screenTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        screenTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        screenTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    /**
     * true gives FINISH_APP. false gives STAY_IN_APP_GO_TO_NEXT_FLOW, which is also the result
     * after loadAlert drops an unknown alert.
     */
    @Override
    public final PushDenialOutcome completionAction() {
        PushDenialOutcome outcome;
        if (shouldFinishAppAfterCompletion) {
            outcome = PushDenialOutcome.FINISH_APP;
        } else {
            outcome = PushDenialOutcome.STAY_IN_APP_GO_TO_NEXT_FLOW;
        }
        return outcome;
    }

    public final SecurityAlertInfo getAlertInfo() {
        SecurityAlertInfo securityAlertInfo = this.alertInfo;
        // Reading before loadAlert has stored an alert throws
        // UninitializedPropertyAccessException, and the following throw is never reached.
        if (securityAlertInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertInfo");
            throw null;
        }
        return securityAlertInfo;
    }

    /**
     * True only when the server allows quarantine and the change type is NEW_AUTH_DEVICE or
     * REMOVED_AUTH_DEVICE. For example, an SSO_PASSWORD_RESET alert that allows quarantine still
     * returns false. Requires alertInfo to be loaded.
     */
    public final boolean canQuarantine() {
        boolean canQuarantine = false;
        if (getAlertInfo().getCanQuarantine()) {
            canQuarantine = CollectionsKt.listOf(new CyraRenType[]{CyraRenType.NEW_AUTH_DEVICE, CyraRenType.REMOVED_AUTH_DEVICE}).contains(getAlertInfo().getCyraRenType());
        }
        return canQuarantine;
    }

    /** The user reported the change as fraud (set as the fraud report starts). */
    public final boolean getIsUserInSelfReported() {
        return fraudReported;
    }

    /** The alert can pause the account's access (canQuarantine). */
    public final boolean getIsUserInQuarantine() {
        return canQuarantine();
    }

    public final DuoAccount getDuoAccount() {
        DuoAccount duoAccount = this.duoAccount;
        if (duoAccount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("duoAccount");
            throw null;
        }
        return duoAccount;
    }

    /**
     * After an answer: a fraud report on an alert that can quarantine goes to the access-paused
     * screen, every other answer to the response screen with both flags.
     */
    public final void navigateToResponse(boolean hasReportedFraud) {
        // canQuarantine is evaluated when the observer runs this function, not when
        // navigateToResponse is called. The alert must therefore still be loaded at that point.
        eventChannel.setValue((kotlin.jvm.functions.Function1<NavController, Unit>) controller -> {
            if (hasReportedFraud && canQuarantine()) {
                controller.navigate(R.id.action_to_access_paused_screen);
            } else {
                controller.navigate(new ActionToResponseScreen(hasReportedFraud, canQuarantine()));
            }
            return Unit.INSTANCE;
        });
    }

    public final void loadAlert(SecurityAlertInfo securityAlertInfo) {
        // Check order matters. Identity verification goes to the verification screen only when the
        // gate is enabled. With the gate off, it is dismissed like an unknown change type.
        // Unknown change types are never shown. They are logged, the alert is removed, and the
        // flow exits without finishing the app.
        if (securityAlertInfo.isIdentityVerification() && verificationGate != null && ((FeatureImpl) verificationGate).isEnabled()) {
            // Stored before navigating, as in the next branch, so getAlertInfo works for whichever
            // screen follows.
            this.alertInfo = securityAlertInfo;
            String identityVerificationId = securityAlertInfo.getIdentityVerificationId();
            // A null verification id throws here instead of navigating without its argument.
            Intrinsics.checkNotNull(identityVerificationId);
            android.os.Bundle bundle = new android.os.Bundle();
            // The id is passed as the navigation argument idv_request_id.
            bundle.putString("idv_request_id", identityVerificationId);
            eventChannel.setValue((kotlin.jvm.functions.Function1<NavController, Unit>) controller -> {
                controller.navigate(R.id.action_begin_identity_verification, bundle, null);
                return Unit.INSTANCE;
            });
        } else if (securityAlertInfo.getCyraRenType() != null && !securityAlertInfo.isIdentityVerification()) {
            this.alertInfo = securityAlertInfo;
            // A known, non-verification change type posts a UiActionHandler built from code 11 and
            // this view model as the next navigation event.
            UiActionHandler handler = new UiActionHandler(11, this);
            eventChannel.setValue(handler);
        } else {
            // The alert is removed by its server notification id, not by the notificationId this
            // view model was created with.
            Analytics.trackUnknownAlert();
            String serverNotificationId = securityAlertInfo.getServerNotificationId();
            this.securityAlertRepository.removeAlert(serverNotificationId);
            this.shouldFinishAppAfterCompletion = false;
            this.navigationEvents.setValue(null);
        }
    }
}
