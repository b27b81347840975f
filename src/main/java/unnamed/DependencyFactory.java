/*
 * Builds or fetches the service container's dependencies one at a time, with the kind given at
 * construction choosing which. Each branch of invoke pulls its inputs from the container, either
 * through getters or by forcing lazy holders with getValue, so dependencies are resolved on demand
 * in the order the branch asks for them. Results come back as Object and the caller must cast
 * them. Branches that check a forced value with getClass throw NullPointerException if that value
 * is null, and any kind not listed falls through to the drive account provider.
 */
package unnamed;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.AtomicFile;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.DuoError;
import com.welsarix.duokit.model.SystemBackupInfoSource;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Builds one of the container's dependencies; {@code kind} selects which one. */
public final class DependencyFactory implements NoArgFunction {
    public final int kind;
    public final ServiceContainer container;

    public DependencyFactory(ServiceContainer serviceContainer, int i) {
        this.kind = i;
        this.container = serviceContainer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ServiceContainer container = this.container;
        switch (kind) {
            case 0:
                // Returns the value of the container's lazy notificationHelper holder, cast,
                // without building anything new.
                return (BackupAnalytics) container.notificationHelper.getValue();
            case 1: {
                AtomicFile stateFile = container.getStateFile();
                AccountCodec accountCodec = (AccountCodec) container.encryptionKeys.getValue();
                return new AccountFileStore(stateFile, accountCodec);
            }
            case 2:
                // Unwraps the coordinator's current snapshot to its value on each call, so
                // repeated calls can see different values.
                return ((ValueSupplier2) container.ioCoordinator.getValue()).current().value;
            case 3: {
                RequestBuilder requestBuilder = new RequestBuilder(21);
                requestBuilder.setBaseUrl("https://www.vendor.example");
                JsonFormat jsonFormat = new JsonFormat();
                QualifiedTypeAdapterFactory adapterFactory = new QualifiedTypeAdapterFactory(jsonFormat, 0);
                ((ArrayList) requestBuilder.converterFactories).add(adapterFactory);
                ApiHttpClient client = (ApiHttpClient) container.cryptoHelper.getValue();
                // A null client fails here with the message "client == null" rather than later
                // inside build.
                Objects.requireNonNull(client, "client == null");
                requestBuilder.client = client;
                return requestBuilder.build();
            }
            case 4: {
                Object apiFactory = container.pushNotifier.getValue();
                apiFactory.getClass();
                // Asks the API factory for a converter for the error model class, with no
                // annotations, so error bodies can be decoded.
                return ((ApiFactory) apiFactory).responseConverter(DuoError.class, new Annotation[0]);
            }
            case 5:
                // The lazy value must be a Boolean; its primitive value is passed on.
                return new CaBundleProvider(((Boolean) container.reportSink.getValue()).booleanValue());
            case 6: {
                DeviceInfo deviceInfo = container.getDeviceInfo();
                SharedPreferences preferences = container.getSharedPreferences();
                return new DeviceInfoStatusStore(deviceInfo, preferences);
            }
            case 7: {
                Object apiFactory = container.pushNotifier.getValue();
                apiFactory.getClass();
                return (PushApiService) ((ApiFactory) apiFactory).create(PushApiService.class);
            }
            case 8: {
                Context context = container.application;
                // Fetches the device policy service by its standard service name; getClass makes a
                // missing service fail at once with NullPointerException.
                Object systemService = context.getSystemService("device_policy");
                systemService.getClass();
                DevicePolicyManager manager = (DevicePolicyManager) systemService;
                CrashLogger crashLogger = container.getCrashLogger();
                KeyStoreHelper keyStore = container.getKeyStore();
                VersionInfo versionInfo = container.getVersionInfo();
                SystemBackupInfoSource backupInfoSource = container.getBackupInfoSource();
                LiveSetting deviceInfoSetting = container.getLocationProvider().deviceInfoSetting;
                AppClock clock = container.getClock();
                TimeSource timeSource = (TimeSource) container.clockSource.getValue();
                NetworkMonitor networkMonitor = container.getNetworkMonitor();
                StateSetting deviceInfoState = container.getLocationProvider().deviceInfoState;
                ContextBinding binding = new ContextBinding(context, 0);
                ContextBindingSource bindingSource = new ContextBindingSource(binding);
                RemoteConfig remoteConfig = container.getRemoteConfig();
                BackupScheduler backupScheduler = container.getBackupScheduler();
                TrustedEndpointStore endpointStore = container.getPermissionChecker();
                return new DeviceInfo(context, manager, crashLogger, keyStore, versionInfo, backupInfoSource, deviceInfoSetting, clock, timeSource, networkMonitor, deviceInfoState, bindingSource, endpointStore, null, null, null, remoteConfig, backupScheduler, 57344, null);
            }
            case 9:
                return new BackupStateStore(container.getErrorReporter());
            case 10: {
                Application application = container.application;
                return new SystemBackupInfoSource(application, BackupDefaults.DEFAULT, container.getLocationProvider().backupInfoSetting, container.getLocationProvider().backupInfoFlag, container.getLocationProvider().backupInfoExtraSetting, container.getClock(), container.getLocationProvider().backupInfoExtraFlag);
            }
            case 11:
                // The key manager is given three endpoints and the session manager, and the
                // wrapper gets a fourth, key endpoint.
                return new CryptoHolder(new HsmKeyManager(container.getNetworkClient().primaryEndpoint, container.getNetworkClient().secondaryEndpoint, container.getNetworkClient().fallbackEndpoint, container.getSessionManager()), container.getNetworkClient().keyEndpoint);
            case 12:
                return new TrustedEndpointStore(container.application);
            case 13:
                return new LifecycleStore(container.getPushRegistry(), container.getTokenProvider());
            case 14: {
                Object accountService = container.mediaStore.getValue();
                accountService.getClass();
                SecurityProviderInstaller installer = container.getAccountStore();
                return new AccountInquiryStore((AccountService) accountService, installer);
            }
            case 15:
                return new SecurityProviderInstaller(container.application, container.getClock());
            case 16:
                // True unless the opt-out state is exactly TRUE, so a null or FALSE state both
                // give true.
                return Boolean.valueOf(!EntryMatcher.areEqual(container.getLocationProvider().optOutState.getValue(), Boolean.TRUE));
            case 17: {
                SecretStore secretStore = container.getSecretStore();
                AppClock clock = container.getClock();
                AccountInquiryStore inquiryStore = (AccountInquiryStore) container.inquiryStore.getValue();
                Object pushService = container.routeCache.getValue();
                pushService.getClass();
                Application application = container.application;
                return new AccountActivator(secretStore, clock, inquiryStore, (PushApiService) pushService, application, container.getDatabase(), container.getPermissionChecker(), container.getAccountRepository(), container.getDeviceRepository(), container.getFeedbackProvider(), container.getSessionManager(), container.getNetworkClient().primaryEndpoint, container.getHttpClient());
            }
            case 18:
                return new TopColorCache(container.application, new Callback(container.application, 21));
            case 19: {
                AnalyticsSinks sinks = (AnalyticsSinks) container.drawerState.getValue();
                Iterable iterable = (Iterable) sinks.entries;
                // The list's initial capacity comes from sizeOrDefault, with 10 passed as the
                // default.
                int size = CollectionSizes.sizeOrDefault(10, iterable);
                ArrayList arrayList = new ArrayList(size);
                for (AnalyticsTarget target : (Iterable<AnalyticsTarget>) iterable) {
                    boolean enabled;
                    // Each target's logger is disabled while the active checker reports active;
                    // otherwise it follows the stored consent, and a null consent counts as
                    // enabled. The consent value is read again for every target.
                    if (!sinks.activeChecker.isActive()) {
                        Boolean consent = (Boolean) sinks.consent.getValue();
                        enabled = consent != null ? consent.booleanValue() : true;
                    } else {
                        enabled = false;
                    }
                    Object logger;
                    // Target kind 0 gets an account event logger; every other kind gets a Firebase
                    // Analytics logger bound to that target's context.
                    switch (target.kind) {
                        case 0:
                            logger = new AccountEventLogger(target.context, enabled);
                            break;
                        default:
                            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(target.context);
                            instance.getClass();
                            AnalyticsClient client = AnalyticsClient.getInstance();
                            logger = new FirebaseEventLogger(instance, client, enabled);
                            break;
                    }
                    arrayList.add(logger);
                }
                return arrayList;
            }
            case 20:
                Resources resources = container.application.getResources();
                resources.getClass();
                return new BitmapFactory2(resources);
            case 21:
                return new AccountRepository2(container.getSecretStore(), container.getDeviceRepository(), container.getAccountRepository(), container.getHttpInterceptor(), container.getTokenProvider(), container.getDatabase(), container.contextProvider, container.getPushRegistry(), (IntegrityStore) container.bootState.getValue(), container.getMainDispatcher(), (InfoMapper) container.viewState.getValue(), container.getTimeProvider(), container.getStartupConfig(), container.getLifecycleObserver(), container.getErrorReporter());
            case 22:
                return new WorkTracker(container.getWorkManager());
            case 23:
                // Opens shared preferences under the name PreferenceNames gives for this
                // application, with mode 0, which is private to the app.
                return container.application.getSharedPreferences(PreferenceNames.nameFor(container.application), 0);
            case 24: {
                // The scopes are copied into a list before they are handed to the drive account
                // manager.
                List scopes = ArrayLists.toList(container.getGoogleScopes());
                return new DriveAccountManager(scopes, container.getLocationProvider().driveAccountState, container.getSessionManager());
            }
            case 25:
                File filesDir = container.application.getFilesDir();
                filesDir.getClass();
                // Builds a storage directory named duokit under the app's files directory, which
                // is null-checked first.
                return ServiceContainer.createStorageDir(filesDir, "duokit");
            case 26:
                return new CredentialVault(container.application, container.getDatabase());
            case 27:
                return new ConnectivityChecker(container.getConnectivityMonitor(), container.getLocationProvider().connectionFlag, container.getLocationProvider().meteredFlag, container.getLocationProvider().roamingFlag, container.getLocationProvider().driveAccountState, container.getLocationProvider().vpnFlag, container.getLocationProvider().proxyFlag, container.getLocationProvider().connectionState);
            case 28: {
                List entries = container.entries;
                return new AnalyticsSinks(entries, (ActiveItemChecker) container.vaultHolder.getValue(), container.getLocationProvider().analyticsConsent);
            }
            // Reached by kind 29 and by any kind not listed.
            default:
                return new DriveAccountProvider(container.getLocaleResolver(), container.getAuthenticator());
        }
    }
}
