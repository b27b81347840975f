/*
 * Main-screen view model that keeps its injected services and exposes LiveData state. The
 * constructor stores every dependency first, then derives the initial restore-pending flag from
 * the account store, launches an InitialLoadTask in the view-model scope, and seeds the screen
 * state from the restore checker. flush, log and track delegate to an EventChannel created with
 * each instance, with log and track passing an empty map instead of the given properties. Each
 * field ending in View refers to the same object as its backing field, so both names observe one
 * value.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MainViewModel extends BaseViewModel2 implements EventSink3 {
    public final RestoreChecker restoreChecker;
    public final AutoRestoreSettings autoRestoreSettings;
    public final AccountStoreSource accountStoreSource;
    public final Application application;
    public final CoroutineDispatcher coroutineDispatcher;
    public final DeviceDiagnosticsCollector diagnosticsCollector;
    public final ExternalLinkLauncher externalLinkLauncher;
    public final AppSettings appSettings;
    public final Function2 secondFunction;
    public final Function2 firstFunction;
    public final MutableLiveData navigationEvents;
    public final MutableLiveData navigationEventsView;
    public final MutableLiveData uiEvents;
    public final MutableLiveData uiEventsView;
    public final ReadStream readStream;
    public final ReadStream readStreamView;
    public final MutableLiveData restorePendingState;
    public final MutableLiveData restorePendingView;
    public final MutableLiveData screenState;
    public final MutableLiveData screenStateView;
    public final UriProvider uriProvider;
    public final TimeSource timeSource;
    public final TaskDispatcher ioDispatcher;
    public final ClassicRestoreSettings classicRestoreSettings;
    public final EventChannel eventChannel = new EventChannel();
    public Job job;

    public MainViewModel(Application application2, ExternalLinkLauncher externalLinkLauncher2, UriProvider uriProvider2, RestoreChecker restoreChecker2, ClassicRestoreSettings classicRestoreSettings2, AccountStoreSource accountStoreSource2, TimeSource timeSource2, CoroutineDispatcher coroutineDispatcher2, DeviceDiagnosticsCollector deviceDiagnosticsCollector, AppSettings appSettings2, AutoRestoreSettings autoRestoreSettings2) {
        CheckupItemCache function2 = new CheckupItemCache(9);
        CheckupItemCache function22 = new CheckupItemCache(10);
        BackgroundScheduler defaultScheduler = DispatcherDefaults.DEFAULT;
        // ioDispatcher is always DispatcherProvider.io; the coroutineDispatcher argument is stored
        // separately in its own field.
        DispatcherProvider io = DispatcherProvider.io;
        this.application = application2;
        this.externalLinkLauncher = externalLinkLauncher2;
        this.uriProvider = uriProvider2;
        this.restoreChecker = restoreChecker2;
        this.classicRestoreSettings = classicRestoreSettings2;
        this.accountStoreSource = accountStoreSource2;
        this.timeSource = timeSource2;
        this.coroutineDispatcher = coroutineDispatcher2;
        this.diagnosticsCollector = deviceDiagnosticsCollector;
        this.appSettings = appSettings2;
        this.autoRestoreSettings = autoRestoreSettings2;
        this.firstFunction = function2;
        this.secondFunction = function22;
        this.ioDispatcher = io;
        // hasRestorableAccount reads accountStoreSource, so that field has to be assigned above
        // before this call.
        this.restorePendingState = new MutableLiveData(Boolean.valueOf(hasRestorableAccount()));
        this.restorePendingView = this.restorePendingState;
        // The task receives this view model and is launched in its viewModelScope while the
        // constructor is still running.
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(this), null, null, new InitialLoadTask(this, null, 0), 3);
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.navigationEvents = mutableLiveData;
        this.navigationEventsView = mutableLiveData;
        this.uiEvents = new MutableLiveData();
        this.uiEventsView = uiEvents;
        // The first flag is true when the restore checker's state is not enabled; the second is
        // the result of check() taken at construction.
        this.screenState = new MutableLiveData(new MainScreenState(!restoreChecker2.state.enabled, restoreChecker2.check()));
        this.screenStateView = screenState;
        this.readStream = new ReadStream();
        this.readStreamView = readStream;
    }

    @Override // unnamed.EventSink3
    public final void flush() {
        this.eventChannel.flush();
    }

    // The given properties are not forwarded; an empty map is passed instead.
    @Override // unnamed.EventSink3
    public final void log(TrackedEvent event, String name, Map properties) {
        this.eventChannel.log(event, name, EmptyMapHolder.EMPTY);
    }

    @Override // unnamed.EventSink3
    public final void track(TrackedAction action, Map properties) {
        this.eventChannel.track(action, EmptyMapHolder.EMPTY);
    }

    // True when any stored account has at least one factor.
    public final boolean hasRestorableAccount() {
        ArrayList<StoredAccount> accounts = new ArrayList<>();
        // Casting accountStoreSource to AccountRepository2 throws ClassCastException for any other
        // implementation; snapshot entries that are not StoredAccount are skipped.
        for (Object accountObj : (Iterable) ((AccountRepository2) accountStoreSource).accountStore.snapshot()) {
            if (accountObj instanceof StoredAccount) {
                accounts.add((StoredAccount) accountObj);
            }
        }
        if (!accounts.isEmpty()) {
            for (StoredAccount account : accounts) {
                HashMap factors = account.getAllFactors();
                // A null factor map counts as having no factors, so an empty store, or accounts
                // whose maps are all null or empty, yield false.
                if (factors != null && !factors.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
