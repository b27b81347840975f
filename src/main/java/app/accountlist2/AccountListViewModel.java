/*
 * Backs the account list screen. The constructor requires ExceptionProvider.manager to be set and
 * creates each LiveData once, under a mutable name and a read name. It then starts observers of
 * accounts, pending requests and restore status in viewModelScope, so they stop when the view
 * model is cleared. refresh and reconnectAccountsIfNeeded each launch one more coroutine in that
 * scope. Screen tracking calls are passed on to a ScreenTrackerImpl that this instance owns.
 */
package app.accountlist2;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import pelrozo.BackupSettings;
import pelrozo.DuoRestoreRepository;
import app.account.store.AccountsRepository;
import app.alerts.SecurityAlertRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.restore3.CallToActionRepository;
import app.accountlist.AccountListController;
import app.analytics.AnalyticsLogger;
import exceptions.ExceptionProvider;
import app.labels.AnalyticsLabel;
import app.push4.TransactionStore;
import app.restore.RestoreManager;
import app.review.InAppReviewManager;
import app.ui.support.BooleanStateHolder;
import app.ui.support.OwnerScopedLiveData;

public final class AccountListViewModel extends BaseViewModel implements ScreenTracker {
    public final AccountsRepository accountsRepository;
    public final AccountListController accountCardViewModelFactory;
    public final TransactionStore pushTransactionRepository;
    public final BackupSettings restoreSettings;
    public final DuoRestoreRepository restoreRemoteOperationsClient;
    public final CallToActionRepository callToActionRepository;
    public final kotlinx.coroutines.CoroutineScope applicationScope;
    public final SecurityAlertRepository securityAlertRepository;
    public final BooleanStateHolder googleDriveSpaceMonitor;
    /**
     * Captured when the view model is built, so later changes to ExceptionProvider.manager do not
     * reach this instance.
     */
    public final AnalyticsLogger exceptionManager;
    public final InAppReviewManager reviewManager;
    public final RestoreManager autoRestoreReactivator;
    public final ScreenTrackerImpl screenTracker;
    /**
     * Every observable here is one object under two names: the mutable name is for writes, the
     * other for observers.
     */
    public final androidx.lifecycle.MutableLiveData mutableAccounts;
    public final androidx.lifecycle.MutableLiveData accounts;
    public final androidx.lifecycle.MutableLiveData mutableRefreshing;
    public final androidx.lifecycle.MutableLiveData refreshing;
    public final androidx.lifecycle.MutableLiveData mutablePendingCounts;
    public final androidx.lifecycle.MutableLiveData pendingCounts;
    /** Whether any login request or alert is pending (the push bar shows then). */
    public final androidx.lifecycle.MutableLiveData mutableHasPendingRequests;
    public final androidx.lifecycle.MutableLiveData hasPendingRequests;
    public final OwnerScopedLiveData mutableAccountEvent;
    public final OwnerScopedLiveData accountEvent;
    public final androidx.lifecycle.MutableLiveData mutableStatus;
    public final androidx.lifecycle.MutableLiveData status;
    public final OwnerScopedLiveData refreshEvent;
    /** True while auto restore reconnects accounts (the list shows its reconnecting dialog). */
    public final androidx.lifecycle.MutableLiveData mutableReconnecting;
    public final androidx.lifecycle.MutableLiveData reconnecting;
    /**
     * Null until selectAccount is called.
     */
    public String selectedAccountId;
    public String searchQuery;

    public AccountListViewModel(AccountsRepository accountsRepository, AccountListController accountCardViewModelFactory, TransactionStore pushTransactionRepository, BackupSettings restoreSettings, DuoRestoreRepository restoreRemoteOperationsClient, CallToActionRepository callToActionRepository, kotlinx.coroutines.CoroutineScope applicationScope, SecurityAlertRepository securityAlertRepository, BooleanStateHolder googleDriveSpaceMonitor, InAppReviewManager reviewManager, RestoreManager autoRestoreReactivator) {
        super();
        // ExceptionProvider.manager must be set before the first instance is built; otherwise
        // construction fails with IllegalStateException before any field is assigned.
        AnalyticsLogger manager = ExceptionProvider.manager;
        if (manager == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        this.accountsRepository = accountsRepository;
        this.accountCardViewModelFactory = accountCardViewModelFactory;
        this.pushTransactionRepository = pushTransactionRepository;
        this.restoreSettings = restoreSettings;
        this.restoreRemoteOperationsClient = restoreRemoteOperationsClient;
        this.callToActionRepository = callToActionRepository;
        this.applicationScope = applicationScope;
        this.securityAlertRepository = securityAlertRepository;
        this.googleDriveSpaceMonitor = googleDriveSpaceMonitor;
        this.exceptionManager = manager;
        this.reviewManager = reviewManager;
        this.autoRestoreReactivator = autoRestoreReactivator;
        this.screenTracker = new ScreenTrackerImpl();
        androidx.lifecycle.MutableLiveData mutableLiveData = new androidx.lifecycle.MutableLiveData();
        this.mutableAccounts = mutableLiveData;
        this.accounts = mutableLiveData;
        androidx.lifecycle.MutableLiveData mutableLiveData2 = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        this.mutableRefreshing = mutableLiveData2;
        this.refreshing = mutableLiveData2;
        // Pending counts start at zero for all three values, and hasPendingRequests starts at
        // FALSE, so a new view model reports nothing pending.
        androidx.lifecycle.MutableLiveData mutableLiveData3 = new androidx.lifecycle.MutableLiveData(new PendingRequestCounts(0, 0, 0));
        this.mutablePendingCounts = mutableLiveData3;
        this.pendingCounts = mutableLiveData3;
        androidx.lifecycle.MutableLiveData hasPending = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        this.mutableHasPendingRequests = hasPending;
        this.hasPendingRequests = hasPending;
        OwnerScopedLiveData ownerScopedLiveData = new OwnerScopedLiveData();
        this.mutableAccountEvent = ownerScopedLiveData;
        this.accountEvent = ownerScopedLiveData;
        // status starts with no value, unlike the flags around it, which start at FALSE.
        androidx.lifecycle.MutableLiveData mutableLiveData4 = new androidx.lifecycle.MutableLiveData();
        this.mutableStatus = mutableLiveData4;
        this.status = mutableLiveData4;
        // refreshEvent is a single field with no separate mutable name.
        this.refreshEvent = new OwnerScopedLiveData();
        androidx.lifecycle.MutableLiveData reconnectingData = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        this.mutableReconnecting = reconnectingData;
        this.reconnecting = reconnectingData;
        this.searchQuery = "";
        // Launched last, after every field is assigned, so each observer can use any field. The
        // three observers start in this order but run as separate coroutines, and viewModelScope
        // cancels them when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountsObserver(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PendingRequestsObserver(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreStatusObserver(this, null));
    }

    /** Pull to refresh: fetches the pending push transactions of the Duo accounts. */
    public final void refresh() {
        // No job is kept, so each pull launches a new coroutine and earlier ones are not
        // cancelled.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshTransactionsCoroutine(this, null));
    }

    /** Starts the reconnection of the accounts auto restore can bring back. */
    public final void reconnectAccountsIfNeeded() {
        // Likewise, each call launches a new coroutine in viewModelScope without cancelling
        // earlier ones.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReconnectAccountsCoroutine(this, null));
    }

    /**
     * The list is opened for an account (scrollToAccount): its card is scrolled to once the cards
     * are built.
     */
    public final void selectAccount(String pkey) {
        // Only stores the key; it stays until replaced, and nothing here clears it.
        this.selectedAccountId = pkey;
    }

    /**
     * The three tracking methods delegate to screenTracker and add nothing of their own.
     */
    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        screenTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        screenTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel receiver, String buttonName, Map extraProperties) {
        screenTracker.trackButtonClick(receiver, buttonName, extraProperties);
    }
}
