/*
 * Backs the screen shown after a push is denied. Construction hands shared dependencies to
 * PushViewModelBase, then requires pushData to already hold an account and a transaction, picks
 * the title, cancels the system notification for the transaction, and finally runs
 * checkTransaction, which may route to expiration or start a load. The store is kept a second time
 * as pushTransactionRepository2, which DenyTransactionFunction reads together with duoAccount and
 * pushTransaction. Screen-analytics calls are forwarded to a private ScreenTrackerImpl.
 */
package app.push.ui;

import androidx.lifecycle.ViewModel;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;

import accounts.DuoAccount;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.analytics2.UserPropertyLogger;
import app.error.ErrorMessageMapper;
import app.labels.AnalyticsLabel;
import app.labels.FeatureLabel;
import app.push3.PushNotificationHelper;
import app.push4.TransactionStore;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDeniedViewModel extends PushViewModelBase implements ScreenTracker {
    public final TransactionStore pushTransactionRepository2;
    public final ScreenTrackerImpl analyticsTracker;
    public final DuoAccount duoAccount;
    /**
     * Fixed at construction, so later changes to pushData's transaction do not reach this field.
     */
    public final PushTransaction pushTransaction;
    /**
     * Mutable, unlike the other fields.
     */
    public int titleResId;

    public TransactionDeniedViewModel(TransactionStore pushTransactionRepository, PushNotificationHelper duoPushNotificationManager, ErrorMessageMapper errorMessageMapper, GardeLiaViewModel pushData, UserPropertyLogger analyticsEmitter) {
        super(pushTransactionRepository, errorMessageMapper, pushData, analyticsEmitter);
        Intrinsics.checkNotNullParameter(pushTransactionRepository, "pushTransactionRepository");
        Intrinsics.checkNotNullParameter(duoPushNotificationManager, "duoPushNotificationManager");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "errorMessageMapper");
        Intrinsics.checkNotNullParameter(pushData, "pushData");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.pushTransactionRepository2 = pushTransactionRepository;
        this.analyticsTracker = new ScreenTrackerImpl();
        DuoAccount value = (DuoAccount) pushData.accountLazy.getValue();
        // Throws NullPointerException when pushData has no account, so the view model cannot be
        // built without one.
        Intrinsics.checkNotNull(value);
        this.duoAccount = value;
        PushTransaction pushTransaction = pushData.getPushTransaction();
        // Likewise requires a pending transaction; without one construction fails before the
        // notification is cancelled.
        Intrinsics.checkNotNull(pushTransaction);
        this.pushTransaction = pushTransaction;
        this.titleResId =  R.string.login_denied_title;
        // Overwrites the line above: isFirstLoad true gives login_denied_title, false gives
        // login_denied_title_for_custom_auth_types.
        this.titleResId = !pushData.isFirstLoad ?  R.string.login_denied_title_for_custom_auth_types : R.string.login_denied_title;
        // The notification is cancelled by urgId even if checkTransaction then finds the
        // transaction expired.
        duoPushNotificationManager.cancelNotification(pushTransaction.getUrgId());
        // Runs last, after every field is set, because it may post navigation or start a coroutine
        // straight away.
        checkTransaction();
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analyticsTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override
    public final FeatureLabel screenType() {
        // Replaces the base class's null with TRANSACTION_DENIED.
        return FeatureLabel.TRANSACTION_DENIED;
    }
}
