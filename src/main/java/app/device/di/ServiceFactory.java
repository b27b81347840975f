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
import pelrozo.RestoreRepository;
import pelrozo.RestoreTokenSubmitter;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AtomicFile;

import app.http.t_2;
import app.http.u_2;

import api.ApiClient;
import duo.reactivation.PushApi;

import app.account.adapter.AccountAdapter;
import app.account.adapter.ValueAdapter;
import app.account.store.AccountsBackupStore;
import app.account.store.LogoStorage;
import app.account.store.RequestClient;
import app.accounts.OtpGenerator;
import app.accounts.OtpProvider;
import app.accountstore.EncryptedAccountStore;
import app.asset.ViewUtils;
import app.callbacks.CallbackAdapter;
import app.errors.ExceptionManager;
import app.feedback.CacheStore;
import app.feedback.GenericLogoRenderer;
import app.integrity.ApplicationProvider;
import app.integrity.IntegritySubmitter;
import app.keystore.KeyEncryptionManager;
import app.keystore.KeyStoreCrypto;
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

import exceptions.ExceptionProvider;

import fo.i_2;
import fo.p_2;
import fo.r0_2;
import fo.w0_2;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pg.n_2;
import pg.o_2;

import q2.v0_2;

import qd.k_2;

import rm.a0_2;
import rm.e0;

// Builds the component's services; kind selects which one.
public final class ServiceFactory extends Lambda implements Function0 {

    /**
     * Dependencies read through getValue() are cast to the type the constructor needs. A lazy that
     * yields another type fails here with ClassCastException, not at its source.
     */
    public final int kind;

    public final AppComponent component;

    public ServiceFactory(AppComponent component, int kind) {
        super(0);
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        AppComponent component = this.component;
        // Most kinds construct a new object per call. Any reuse has to come from whoever holds
        // this factory.
        switch (this.kind) {
            case 0:
                return new CacheStore(new CallbackAdapter(3, component), component.getGson());
            case 1:
                return new AnalyticsSettingsPair(component.getSecureStore().analyticsEnabled, component.getSecureStore().crashReportsEnabled);
            case 2:
                o_2 builder = new o_2();
                builder.n = true;
                builder.c(OtpAccount.class, new AccountAdapter());
                builder.c(OtpGenerator.class, new AccountAdapter(component.getTelemetry(), 1));
                builder.b(new ValueAdapter(0), byte[].class);
                builder.b(new ValueAdapter(1), Uri.class);
                builder.b(new AccountAdapter(component.getTelemetry(), 0), Clock.class);
                return builder.a();
            case 3:
                return new GardeLiaCache(component.getPrefsHelper());
            case 4:
                return new RestoreTokenSubmitter(component.getRequestClient(), component.getSessionGuard(), component.getRiskEngine());
            case 5:
                // Kind 5 is not built per call: the holder in k_2.a is shared process-wide.
                Context application = component.application;
                jf.b_2 holder;
                // The lock on k_2.class makes concurrent first calls create the holder once. Later
                // calls only read it.
                synchronized (k_2.class) {
                    if (k_2.a == null) {
                        Context applicationContext = application.getApplicationContext();
                        // Falls back to the passed context when getApplicationContext() returns
                        // null.
                        Context context = applicationContext != null ? applicationContext : application;
                        k_2.a = new jf.b_2(context, 0);
                    }
                    holder = k_2.a;
                }
                // Assumes holder.g is a vd.h_2 whose a() yields a qd.b_2. Anything else throws
                // ClassCastException.
                return (qd.b_2) ((vd.h_2) holder.g).a();
            case 6:
                return new PushRegistrar(component.getSessionGuard(), component.getRequestClient(), component.getCertStore());
            case 7:
                return new KeyEncryptionManager(component.getCertStore(), (SymmetricUtils) component.uiState.getValue());
            case 8:
                Resources resources = component.application.getResources();
                return new GenericLogoRenderer(resources);
            case 9:
                return new LogoStorage((File) component.keyStoreProvider.getValue());
            case 10:
                Application application3 = component.application;
                return new AccountStorage(application3, component.getKeyStore(), component.getDeviceInfo());
            case 11:
                return new AccountsBackupRepository((AtomicFile) component.cookieJar.getValue(), component.getBackupHelper(), component.application.getFilesDir(), component.getRequestClient(), (AccountsBackupStore) component.locationProvider.getValue());
            case 12:
                return new v0_2(component.application);
            case 13:
                return ((AlertSource) component.deviceIdProvider.getValue()).get().value;
            case 14:
                return new OtpProvider((FipsModeChecker) component.deviceTrust.getValue(), component.getRequestClient(), (a0_2) component.scopes.getValue());
            case 15:
                return new EncryptedAccountStore(component.getRequestClient(), (KeyEncryptionManager) component.errorReporter.getValue());
            case 16:
                Object integrityCompanion = IntegritySubmitter.Companion;
                qd.b_2 integrityManager = (qd.b_2) component.fraudChecker.getValue();
                e0 coroutineScope = component.getCoroutineScope();
                ApiClient apiClient = component.getSessionGuard();
                return new IntegritySubmitter(integrityManager, (wm.e_2) coroutineScope, apiClient);
            case 17:
                return new ApplicationProvider(component.application);
            case 18:
                return new ApiClient(component.getRequestClient(), component.getTelemetry(), (p_2) component.errorConverter.getValue(), (PushApi) component.pushService.getValue(), component.application, component.getCertStore(), component.getSyncHelper(), component.getUserRepository(), component.getBrowserHelper(), component.getFeatureFlags());
            case 19:
                // Validates the service interface and creates its proxy.
                w0_2 retrofit = (w0_2) component.retrofit.getValue();
                if (!PushApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Breadth-first walk over PushApi and all of its superinterfaces. Any of them
                // declaring type parameters is rejected with IllegalArgumentException, and the
                // message names both the offender and PushApi.
                ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
                deque.add(PushApi.class);
                while (!deque.isEmpty()) {
                    Class<?> candidate = deque.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder builder2 = new StringBuilder("Type parameters are unsupported on ");
                        builder2.append(candidate.getName());
                        if (candidate != PushApi.class) {
                            builder2.append(" which is an interface of ");
                            builder2.append(PushApi.class.getName());
                        }
                        throw new IllegalArgumentException(builder2.toString());
                    }
                    Collections.addAll(deque, candidate.getInterfaces());
                }
                // When g is set, methods are handed to b before the proxy exists, so a bad
                // declaration fails here and not on first use. Static methods are always skipped.
                // Default methods are skipped only when platform.a is true.
                if (retrofit.g) {
                    r0_2 platform = r0_2.c;
                    for (Method method : PushApi.class.getDeclaredMethods()) {
                        if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                            retrofit.b(method);
                        }
                    }
                }
                // Each call creates a new proxy, loaded by PushApi's own class loader.
                return (PushApi) Proxy.newProxyInstance(PushApi.class.getClassLoader(), new Class[]{PushApi.class}, new fo.v0_2(retrofit));
            case 20:
                return new PushTransactionRepository(component.getSessionGuard(), component.getRequestClient(), component.getRiskEngine(), component.getEventTracker(), component.getKeyStore().osPwlLogonIntegration);
            case 21:
                return new PushRequestRetrier(component.getSessionGuard());
            case 22:
                return new RecoveryKeyStore(component.application);
            case 23:
                RequestClient requestClient = component.getRequestClient();
                KeyStoreCrypto certStore = component.getCertStore();
                ApiClient sessionGuard = component.getSessionGuard();
                RequestClient requestClient2 = component.getRequestClient();
                ViewUtils idGenerator = component.idGenerator;
                // The reconnector and the handler receive the same idGenerator instance.
                AccountReconnector accountReconnector = new AccountReconnector(certStore, idGenerator, sessionGuard, requestClient2);
                return new InstantRestoreHandler(requestClient, component.idGenerator, accountReconnector);
            case 24:
                return new RestoreDependencies(component.application, (DriveBackupManager) component.consentStore.getValue());
            case 25:
                Object restoreCompanion = RestoreRepository.Companion;
                BackupSettings sessionStore = component.getSessionStore();
                DriveBackupManager driveBackupManager = (DriveBackupManager) component.consentStore.getValue();
                ExceptionManager exceptionManager = ExceptionProvider.exceptionManager;
                // ExceptionProvider must be initialised before kind 25 is resolved. Otherwise this
                // throws IllegalStateException.
                if (exceptionManager == null) {
                    throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                }
                Application application4 = component.application;
                return new RestoreRepository(sessionStore, driveBackupManager, application4, exceptionManager);
            case 26:
                // Builds the HTTP client for the API with Gson conversion.
                r0_2 platform = r0_2.c;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                char[] hexDigits = u_2.k;
                t_2 urlBuilder = new t_2();
                // The base URL is built from a fixed string with no explicit path.
                urlBuilder.d(null, "https://www.vendor.example");
                u_2 baseUrl = urlBuilder.b();
                List pathSegments = baseUrl.f;
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                // The only custom converter factory: Gson-based, placed after the built-ins.
                converterFactories.add(new go.a_2(new n_2()));
                an.b0_2 client = (an.b0_2) component.notificationHelper.getValue();
                // A null client fails here with NullPointerException "client == null".
                Objects.requireNonNull(client, "client == null");
                Executor callbackExecutor = platform.a();
                ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                fo.r_2 executorCallAdapterFactory = new fo.r_2(callbackExecutor);
                // 1 when platform.a is true. That adds one extra call adapter ahead of the
                // executor-based one, and one extra converter at the end.
                int extraFactories = platform.a ? 1 : 0;
                allCallAdapterFactories.addAll(extraFactories != 0 ? Arrays.asList(new i_2[]{fo.n_2.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
                // Capacity is built-ins, plus custom converters, plus the platform extra. With the
                // single Gson factory that is 1 + 1 + 1 = 3 when platform.a is true, else 2.
                int size = converterFactories.size() + 1 + extraFactories;
                ArrayList allConverterFactories = new ArrayList<>(size);
                // Built-in converters go first, the Gson factory after, the platform converter
                // last. This order is kept in the final list.
                fo.g_2 builtInConverters = new fo.g_2();
                builtInConverters.a = true;
                allConverterFactories.add(builtInConverters);
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(extraFactories != 0 ? Collections.singletonList(fo.e0.a) : Collections.emptyList());
                // Both factory lists are wrapped unmodifiable, so the client cannot change them
                // after construction.
                return new w0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor);
            case 27:
                return new InstantRestoreManager(component.getBackupHelper(), component.getClientCache(), component.getSessionGuard());
            case 28:
                return new SafetyNetAttestor(component.getSessionGuard(), component.getRiskEngine());
            // Handles kind 29 and any unlisted kind.
            default:
                return new SafetyNetAttesterImpl(component.application, (SafetyNetAttestor) component.vaultClient.getValue());
        }
    }
}
