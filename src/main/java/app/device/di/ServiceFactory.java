/*
 * Builds one service per invoke, picked by the constructor's kind, and wires it from the
 * DuoKitComponent's getters and lazily held values. Products that need each other are linked only
 * through the component. For example, kind 19 reads the component's retrofit value and the default
 * branch reads its safetyNetAttestor, rather than building them here. Kind 2 configures the Gson
 * with the adapters for accounts, generators, clocks and transactions. Kind 26 builds the Retrofit
 * client with a separate plain Gson. Kind 25 needs ExceptionProvider set up before it runs, or
 * invoke throws.
 */
package app.device.di;

import pelrozo.AccountReconnector;
import pelrozo.AccountsBackupRepository;
import pelrozo.BackupSettings;
import pelrozo.DriveBackupManager;
import pelrozo.InstantRestoreHandler;
import pelrozo.InstantRestoreManager;
import pelrozo.PushRequestRetrier;
import pelrozo.RecoveryKeyStore;
import pelrozo.RestoreDependencies;
import pelrozo.DuoRestoreRepository;
import pelrozo.RestoreTokenSubmitter;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AtomicFile;

import duo.reactivation.DuoApiClient;
import duo.reactivation.PushApi;

import app.account.adapter.AccountAdapter;
import app.account.adapter.ValueAdapter;
import app.account.store.AccountsBackupStore;
import app.account.store.LogoStorage;
import app.account.store.AccountStore2;
import app.accounts.OtpGenerator;
import app.accounts.OtpProvider;
import app.accountstore.EncryptedAccountStore;
import app.asset.ViewUtils;
import app.analytics.AnalyticsLogger;
import app.feedback.CacheStore;
import app.feedback.GenericLogoRenderer;
import app.integrity.ApplicationProvider;
import app.integrity.IntegritySubmitter;
import app.keystore.KeyEncryptionManager;
import app.keystore.KeystoreCrypto;
import app.keystore.SymmetricUtils;
import accounts.OtpAccount;
import app.push2.PushRegistrar;
import app.push4.GardeLiaCache;
import app.push4.PushTransactionRepository;
import app.security.FipsModeChecker;
import app.settingsbackup.AnalyticsSettingsPair;
import app.tasks.SafetyNetAttesterImpl;
import app.tasks.SafetyNetAttestor;

import clock.Clock;

import com.welsarix.duokit.model.TransactionData;

import unnamed.ValueTypeAdapter;

import exceptions.ExceptionProvider;

import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.play.core.integrity.IntegrityManager;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

// Builds the component's services; kind selects which one.
public final class ServiceFactory extends Lambda implements Function0 {

    /**
     * Selects the product of invoke; it is fixed for the life of this instance.
     */
    public final int kind;

    /**
     * Source of every dependency and of the application context.
     */
    public final DuoKitComponent component;

    public ServiceFactory(DuoKitComponent component, int kind) {
        super(0);
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Copied to a local so the case-0 lambda captures the component rather than this factory.
        DuoKitComponent component = this.component;
        switch (this.kind) {
            case 0:
                // The cache files are internal DuoKit files, created on first use.
                return new CacheStore((Function1<String, AtomicFile>) name -> DuoKitComponent.createInternalFile(component, name), component.getGson());
            case 1:
                // Pairs the disclosure-acknowledged and tracking-enabled setting objects, passed
                // as objects and not as their current values.
                return new AnalyticsSettingsPair(component.getSettings().analyticsDisclosureAcknowledged, component.getSettings().enableAnalyticsTracking);
            case 2:
                GsonBuilder builder = new GsonBuilder();
                // Pretty printing indents the JSON this Gson writes over several lines; parsing is
                // unaffected.
                builder.setPrettyPrinting();
                // Type hierarchy adapters also match subclasses, so every OtpAccount subtype goes
                // through AccountAdapter, and every OtpGenerator subtype goes through the
                // AccountAdapter built with the clock and 1.
                builder.registerTypeHierarchyAdapter(OtpAccount.class, new AccountAdapter());
                builder.registerTypeHierarchyAdapter(OtpGenerator.class, new AccountAdapter(component.getClock(), 1));
                // registerTypeAdapter matches the exact type only; byte[] and Uri each get a
                // ValueAdapter, told apart by the 0 or 1 passed in.
                builder.registerTypeAdapter(byte[].class, new ValueAdapter(0));
                builder.registerTypeAdapter(Uri.class, new ValueAdapter(1));
                // Clock values go through the AccountAdapter built with the clock and 0, and
                // TransactionData goes through ValueTypeAdapter(3).
                builder.registerTypeAdapter(Clock.class, new AccountAdapter(component.getClock(), 0));
                builder.registerTypeAdapter(TransactionData.class, new ValueTypeAdapter(3));
                // create() captures the builder's settings at this point, so later builder changes
                // would not reach this Gson.
                return builder.create();
            case 3:
                return new GardeLiaCache(component.getTransactionStore());
            case 4:
                return new RestoreTokenSubmitter(component.getRequestClient(), component.getDuoApiClient(), component.getPushRegistrar());
            case 5:
                // IntegrityManagerFactory keeps one process-wide manager, built from the
                // application context.
                return IntegrityManagerFactory.create(component.application);
            case 6:
                return new PushRegistrar(component.getDuoApiClient(), component.getRequestClient(), component.getKeystoreCrypto());
            case 7:
                return new KeyEncryptionManager(component.getKeystoreCrypto(), (SymmetricUtils) component.symmetricUtils.getValue());
            case 8:
                Resources resources = component.application.getResources();
                return new GenericLogoRenderer(resources);
            case 9:
                return new LogoStorage((File) component.logoDirectory.getValue());
            case 10:
                Application application3 = component.application;
                return new EngineFactory(application3, component.getKeyStore(), component.getDeviceInfo());
            case 11:
                // The backup file and the backup store are taken from the component's lazily held
                // values, and the files directory and request client come from the component
                // directly.
                return new AccountsBackupRepository((AtomicFile) component.accountsBackupFile.getValue(), component.getAutoRestoreFeature(), component.application.getFilesDir(), component.getRequestClient(), (AccountsBackupStore) component.accountsBackupStore.getValue());
            case 12:
                return NotificationManagerCompat.from(component.application);
            case 13:
                // Returns only the client field of the engine, reached through the component's
                // engineFactory value cast to EngineProvider.
                return ((EngineProvider) component.engineFactory.getValue()).getEngine().client;
            case 14:
                // OtpProvider and EncryptedAccountStore both receive the component's shared
                // ioDispatcher value.
                return new OtpProvider((FipsModeChecker) component.fipsModeChecker.getValue(), component.getRequestClient(), (CoroutineDispatcher) component.ioDispatcher.getValue());
            case 15:
                return new EncryptedAccountStore(component.getRequestClient(), (KeyEncryptionManager) component.keyEncryptionManager.getValue(), (CoroutineDispatcher) component.ioDispatcher.getValue());
            case 16:
                IntegrityManager integrityManager = (IntegrityManager) component.integrityManager.getValue();
                CoroutineScope coroutineScope = component.getCoroutineScope();
                DuoApiClient apiClient = component.getDuoApiClient();
                return new IntegritySubmitter(integrityManager, coroutineScope, apiClient);
            case 17:
                return new ApplicationProvider(component.application);
            case 18:
                // The error converter and the push API are lazily held values, resolved by
                // getValue at this call.
                return new DuoApiClient(component.getRequestClient(), component.getClock(), (Converter) component.duoErrorConverter.getValue(), (PushApi) component.pushApi.getValue(), component.application, component.getKeystoreCrypto(), component.getAppConfigReader(), component.getLogoStorage(), component.getLogoCreator(), component.getMitaLinRepository());
            case 19:
                // Retrofit validates the service interface and creates its proxy.
                Retrofit retrofit = (Retrofit) component.retrofit.getValue();
                // create() returns an implementation of PushApi whose calls use the Retrofit
                // instance's base URL, converter and OkHttp client.
                return retrofit.create(PushApi.class);
            case 20:
                // Along with the API, request and push dependencies, the repository gets the
                // keystore's osPwlLogonIntegration field directly.
                return new PushTransactionRepository(component.getDuoApiClient(), component.getRequestClient(), component.getPushRegistrar(), component.getEncryptedAccountStore(), component.getKeyStore().osPwlLogonIntegration);
            case 21:
                return new PushRequestRetrier(component.getDuoApiClient());
            case 22:
                return new RecoveryKeyStore(component.application);
            case 23:
                AccountStore2 accountStore = component.getRequestClient();
                KeystoreCrypto keystoreCrypto = component.getKeystoreCrypto();
                DuoApiClient duoApiClient = component.getDuoApiClient();
                // getRequestClient is called twice, once for the handler and once for the
                // reconnector; whether the two calls return one instance depends on the component.
                AccountStore2 reconnectorAccountStore = component.getRequestClient();
                ViewUtils viewUtils = component.viewUtils;
                // The reconnector and the handler receive the same ViewUtils instance.
                AccountReconnector accountReconnector = new AccountReconnector(keystoreCrypto, viewUtils, duoApiClient, reconnectorAccountStore);
                // Uses Dispatchers.getIO() directly rather than the component's ioDispatcher
                // value.
                return new InstantRestoreHandler(accountStore, component.viewUtils, accountReconnector, kotlinx.coroutines.Dispatchers.getIO());
            case 24:
                return new RestoreDependencies(component.application, (DriveBackupManager) component.driveBackupManager.getValue());
            case 25:
                BackupSettings backupSettings = component.getBackupSettings();
                DriveBackupManager driveBackupManager = (DriveBackupManager) component.driveBackupManager.getValue();
                // The manager is a static field, so this kind depends on ExceptionProvider being
                // set up before invoke runs. A null field aborts construction with
                // IllegalStateException instead of passing null into the repository.
                AnalyticsLogger exceptionManager = ExceptionProvider.manager;
                if (exceptionManager == null) {
                    throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                }
                Application application4 = component.application;
                return new DuoRestoreRepository(backupSettings, driveBackupManager, application4, exceptionManager);
            case 26:
                // Builds the HTTP client for the API with Gson conversion. The base URL is a fixed
                // placeholder; the push host interceptor points each request at its account's host.
                OkHttpClient client = (OkHttpClient) component.connectionUtils.getValue();
                return new Retrofit.Builder()
                        .baseUrl("https://www.vendor.example")
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .client(client)
                        .build();
            case 27:
                return new InstantRestoreManager(component.getAutoRestoreFeature(), component.getAccountsRepository(), component.getDuoApiClient());
            case 28:
                return new SafetyNetAttestor(component.getDuoApiClient(), component.getPushRegistrar());
            default:
                // Kind 29 and any higher kind end here; the attestor is the component's
                // safetyNetAttestor value, not a new kind-28 build.
                return new SafetyNetAttesterImpl(component.application, (SafetyNetAttestor) component.safetyNetAttestor.getValue());
        }
    }
}
