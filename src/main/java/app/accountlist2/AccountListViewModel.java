package app.accountlist2;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import pelrozo.BackupSettings;
import pelrozo.RestoreRepository;
import app.account.store.AccountRepository;
import alerts.SecurityAlertRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.restore3.CallToActionRepository;
import app.accountlist.AccountListController;
import app.analytics.AnalyticsLogger;
import exceptions.ExceptionManager;
import app.labels.AnalyticsLabel;
import app.push4.TransactionStore;
import app.restore.RestoreManager;
import app.review.InAppReviewManager;
import app.ui.support.BooleanStateHolder;
import app.ui.support.OwnerScopedLiveData;

/**
 * View model for the account list screen. Screen tracking calls are handed to its own
 * ScreenTrackerImpl.
 */
public final class AccountListViewModel extends BaseViewModel implements ScreenTracker {
    public final AccountRepository accountsRepository;
    public final AccountListController accountCardViewModelFactory;
    public final TransactionStore pushTransactionRepository;
    public final BackupSettings restoreSettings;
    public final RestoreRepository restoreRemoteOperationsClient;
    public final CallToActionRepository callToActionRepository;
    public final kotlinx.coroutines.CoroutineScope applicationScope;
    public final SecurityAlertRepository securityAlertRepository;
    public final BooleanStateHolder googleDriveSpaceMonitor;
    public final AnalyticsLogger exceptionManager;
    public final InAppReviewManager reviewManager;
    public final RestoreManager autoRestoreReactivator;
    public final ScreenTrackerImpl screenTracker;
    public final androidx.lifecycle.MutableLiveData mutableAccounts;
    public final androidx.lifecycle.MutableLiveData accounts;
    public final androidx.lifecycle.MutableLiveData mutableRefreshing;
    public final androidx.lifecycle.MutableLiveData refreshing;
    public final androidx.lifecycle.MutableLiveData mutablePendingCounts;
    public final androidx.lifecycle.MutableLiveData pendingCounts;
    public final OwnerScopedLiveData mutableAccountEvent;
    public final OwnerScopedLiveData accountEvent;
    public final androidx.lifecycle.MutableLiveData mutableStatus;
    public final androidx.lifecycle.MutableLiveData status;
    public final OwnerScopedLiveData refreshEvent;
    public String selectedAccountId;
    public String searchQuery;

    public AccountListViewModel(AccountRepository accountsRepository, AccountListController accountCardViewModelFactory, TransactionStore pushTransactionRepository, BackupSettings restoreSettings, RestoreRepository restoreRemoteOperationsClient, CallToActionRepository callToActionRepository, kotlinx.coroutines.CoroutineScope applicationScope, SecurityAlertRepository securityAlertRepository, BooleanStateHolder googleDriveSpaceMonitor, InAppReviewManager reviewManager, RestoreManager autoRestoreReactivator) {
        super();
        // The exception manager has to be set up before this view model is built. Otherwise
        // construction fails with IllegalStateException and no field is assigned.
        ExceptionManager manager = vb.a_2.c;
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
        // Refreshing starts false and the pending counts start at zero. Accounts and status hold
        // no value until an observer posts one.
        androidx.lifecycle.MutableLiveData mutableLiveData2 = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        this.mutableRefreshing = mutableLiveData2;
        this.refreshing = mutableLiveData2;
        androidx.lifecycle.MutableLiveData mutableLiveData3 = new androidx.lifecycle.MutableLiveData(new PendingRequestCounts(0, 0, 0));
        this.mutablePendingCounts = mutableLiveData3;
        this.pendingCounts = mutableLiveData3;
        OwnerScopedLiveData ownerScopedLiveData = new OwnerScopedLiveData();
        this.mutableAccountEvent = ownerScopedLiveData;
        this.accountEvent = ownerScopedLiveData;
        androidx.lifecycle.MutableLiveData mutableLiveData4 = new androidx.lifecycle.MutableLiveData();
        this.mutableStatus = mutableLiveData4;
        this.status = mutableLiveData4;
        this.refreshEvent = new OwnerScopedLiveData();
        // The search query starts empty rather than null, so it can be read before any search has
        // happened.
        this.searchQuery = "";
        // The observers start last, after every field is assigned, because each one is given this
        // and may post into these live data right away.
        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new AccountsObserver(this, null), 3, null);
        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new PendingRequestsObserver(this, null), 3, null);
        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new RestoreStatusObserver(this, null), 3, null);
    }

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
