/*
 * Builds application services on demand for the AppComponent container. Each instance is a
 * zero-argument Kotlin function bound to one container and one integer index, and invoke switches
 * on that index to create the matching object. Constructor arguments come from the base
 * component's getters and from the container's $delegate fields, whose getValue results are cast
 * to the needed types, so a service can depend on others the container already holds. Cases 10 and
 * 13 wrap fresh factories for indices 9 and 12 in LazyKt.lazy, which defers those services until
 * they are first read. No result is kept here, so each invoke builds again, except where a case
 * returns a value held elsewhere.
 */
package app.core;

import pelrozo.DriveBackupProvider;
import pelrozo.DuoRestoreRepository;

import android.os.Build;

import accounts.activation.AccountCreator;
import app.accountselect.AccountCardBitmapFactory;
import app.analytics2.AnalyticsEmitterImpl;
import app.analytics2.BackupStateReporter;
import app.analytics2.CrashReporterFactory;
import app.analytics2.FileLogger;
import app.analytics2.FirebaseAnalyticsReporter;
import app.analytics2.LoggingAnalyticsEmitter;
import app.ui.support.ColorPalettes;
import app.ui.support.RemediationNotifier;
import app.ui.support.SettingsSyncer;
import notification.DeviceInfoHolder;
import app.enrollment.NotificationPermissionRouter;
import app.enrollment.RestoreFlowDependencies;
import app.feedback.HapticHelper;
import app.alerts.AlertStore;
import app.main.NavigationHelper;
import app.push.PushActionNotifier;
import app.push3.AppTextProvider;
import app.push3.NotificationChannelSetup;
import app.push3.PushHandler;
import app.push3.PushTokenStore;
import app.push3.TextProvider;
import app.push3.V4TextProvider;
import app.review.InAppReviewManager;
import app.ui.actions.NotificationSound;
import app.account.store.AccountRepository;
import app.sync.SyncManager;
import app.wear.WearFeatureGate;
import app.wear.WearListenerChecker;
import app.wear.WearableManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.squareup.picasso.Picasso;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.List;

import restore.RestoreDependencies;

/**
 * Extends Kotlin's Lambda with arity zero, so an instance can go wherever a Function0 is taken,
 * such as LazyKt.lazy in cases 10 and 13.
 */
public final class AppServiceFactory extends Lambda implements Function0 {
    /**
     * Shared by every factory made for the same graph; all inputs are read from it when invoke
     * runs, not when the factory is constructed.
     */
    public final AppComponent container;
    /**
     * Selects the case in invoke. Values 0 to 28 have their own case, and any other value, 29
     * included, falls to the default RestoreFlowDependencies branch.
     */
    public final int index;

    public AppServiceFactory(AppComponent appComponent, int index) {
        super(0);
        this.index = index;
        this.container = appComponent;
    }

    /**
     * For index 1 this returns whatever the container's appService14 delegate holds. For any other
     * index, such as 14, it builds a new emitter over the file logger from the appService15
     * delegate.
     */
    public final LoggingAnalyticsEmitter getLoggingAnalyticsEmitter() {
        int index = this.index;
        AppComponent appComponent = this.container;
        switch (index) {
            case 1:
                return (LoggingAnalyticsEmitter) appComponent.appService14$delegate.getValue();
            default:
                boolean enabled = false;
                FileLogger fileLogger = (FileLogger) appComponent.appService15$delegate.getValue();
                // A null includeLogs value leaves enabled false. For example, null gives new
                // LoggingAnalyticsEmitter(fileLogger, false).
                Boolean value = (Boolean) appComponent.baseComponent.getSettings().includeLogs.getValue();
                if (value != null) {
                    enabled = value.booleanValue();
                }
                return new LoggingAnalyticsEmitter(fileLogger, enabled);
        }
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AppComponent appComponent = this.container;
        switch (index) {
            case 0:
                return new RemediationNotifier(appComponent.app, (PushActionNotifier) appComponent.pushActionNotifier$delegate.getValue(), appComponent.getErrorMessageMapper());
            case 1:
                // Index 1 and index 14 both call getLoggingAnalyticsEmitter, but they take different
                // branches there.
                return getLoggingAnalyticsEmitter();
            case 2:
                return new AppNavigator(appComponent.app);
            case 3:
                return new PushHandler(appComponent.app, appComponent.baseComponent.getTransactionStore(), appComponent.baseComponent.getClockTracker(), appComponent.getPushNotificationHelper(), (TextProvider) appComponent.textProvider$delegate.getValue(), appComponent.baseComponent.getClock(), (DeviceInfoHolder) appComponent.deviceInfoHolder$delegate.getValue());
            case 4:
                // FirebaseAnalytics.getInstance returns the library's shared instance for the app,
                // so this case does not create a new object.
                return FirebaseAnalytics.getInstance(appComponent.app);
            case 5:
                // FirebaseApp.getInstance throws IllegalStateException when the default Firebase
                // app is not initialized. The Robolectric flag is unboxed, so a null delegate
                // value would throw NullPointerException.
                return new FirebaseAnalyticsReporter((FirebaseAnalytics) appComponent.firebaseAnalytics$delegate.getValue(), FirebaseApp.getInstance(), ((Boolean) appComponent.robolectricCheck$delegate.getValue()).booleanValue());
            case 6:
                return new SyncManager(appComponent.getAnalyticsManager(), (CrashReporterFactory) appComponent.crashReporterFactory$delegate.getValue());
            case 7:
                return new AppModule(appComponent.app);
            case 8:
                return new WearListenerChecker(appComponent.app, appComponent.baseComponent.getKeyStore().wear);
            case 9:
                return new WearableManager(appComponent.app, appComponent.baseComponent.getGson(), appComponent.baseComponent.getAccountsRepository(), appComponent.baseComponent.getDeviceInfo(), appComponent.baseComponent.getOtpProvider(), appComponent.baseComponent.getWearConnectionChecker(), appComponent.baseComponent.getTransactionStore(), (LoggingAnalyticsEmitter) appComponent.appService14$delegate.getValue(), appComponent.baseComponent.getWearableMessageSender());
            case 10:
                // The gate receives a lazy over index 9, not a WearableManager. The manager and
                // its nine constructor arguments are built only when the gate first reads that
                // lazy.
                return new WearFeatureGate(appComponent.baseComponent.getKeyStore().wear, LazyKt.lazy(new AppServiceFactory(appComponent, 9)));
            case 11:
                return new HapticHelper(appComponent.app);
            case 12:
                // Reached through the lazy in case 13, so the reporter is fetched from the
                // container only on its first use by AnalyticsEmitterImpl.
                return (BackupStateReporter) appComponent.backupStateReporter$delegate.getValue();
            case 13:
                // getAccountsRepository must return an AccountRepository, or the cast throws.
                boolean hasAccounts = ((AccountRepository) appComponent.baseComponent.getAccountsRepository()).hasAccounts();
                DuoRestoreRepository duoRestoreRepository = appComponent.baseComponent.getDuoRestoreRepository();
                List analyticsObservers = (List) appComponent.analyticsObservers$delegate.getValue();
                // hasAccounts is passed as a plain boolean read above, so the emitter gets the
                // account state at construction time, and later account changes do not alter that
                // value.
                return new AnalyticsEmitterImpl(hasAccounts, duoRestoreRepository, analyticsObservers, LazyKt.lazy(new AppServiceFactory(appComponent, 12)), (LoggingAnalyticsEmitter) appComponent.appService14$delegate.getValue(), appComponent.baseComponent.getSettings().enableAnalyticsTracking, appComponent.baseComponent.getSettings().analyticsDisclosureAcknowledged);
            case 14:
                return getLoggingAnalyticsEmitter();
            case 15:
                // Log file is logs.txt in the app's internal files directory, and the logger also
                // gets the base component's coroutine scope.
                return new FileLogger(new File(appComponent.app.getFilesDir(), "logs.txt"), appComponent.baseComponent.getCoroutineScope());
            case 16:
                return new ColorPalettes(appComponent.app);
            case 17:
                // The clock tracker is cast to AlertStore, so it must be one, or the cast throws
                // ClassCastException.
                return new NavigationHelper(appComponent.baseComponent.getTransactionStore(), appComponent.baseComponent.getGson(), (AlertStore) appComponent.baseComponent.getClockTracker(), (AccountCreator) appComponent.accountCreator$delegate.getValue(), appComponent.baseComponent.getKeyStore().osPwlLogonIntegration, appComponent.baseComponent.getInstantRestoreManager());
            case 18:
                return new NotificationChannelSetup(appComponent.app, appComponent.getNotificationSound());
            case 19:
                // picasso's value must be a Picasso, or the cast throws.
                return new AccountCardBitmapFactory(appComponent.app, (Picasso) appComponent.picasso$delegate.getValue());
            case 20:
                // The running device's SDK level is read once here and fixed for the router's
                // lifetime.
                return new NotificationPermissionRouter(appComponent.getEnrollmentNavigationFactory(), Build.VERSION.SDK_INT);
            case 21:
                return new V4TextProvider(new AppTextProvider(appComponent.app));
            case 22:
                // Uses the builder's defaults; each call to this case creates a separate Picasso
                // instance.
                return new Picasso.Builder(appComponent.app).build();
            case 23:
                return new PushTokenStore(appComponent.app, appComponent.baseComponent.getSettings().fcmTokenCreationTime, appComponent.baseComponent.getClock(), appComponent.baseComponent.getKeyStore().proactivePushTokenRefresh);
            case 24:
                return new RestoreDependencies(appComponent.app, appComponent.baseComponent.getSignInUtils(), appComponent.baseComponent.getScopes(), appComponent.baseComponent.getDuoRestoreRepository(), appComponent.baseComponent.getAppSettings(), appComponent.baseComponent.getBackupSettings(), (DriveBackupProvider) appComponent.driveBackupProvider$delegate.getValue(), appComponent.baseComponent.getSignInOptions(), appComponent.getUserPropertyLogger(), appComponent.getAnalyticsManager(), appComponent.baseComponent.getAccountsRepository(), appComponent.getAccountSettings());
            case 25:
                // Fully qualified because restore.RestoreDependencies, imported above and built in
                // case 24, has the same simple name.
                return new app.analytics2.RestoreDependencies(appComponent.getUserPropertyLogger(), appComponent.baseComponent.getBackupSettings(), appComponent.baseComponent.getAccountsRepository());
            case 26:
                return new InAppReviewManager(appComponent.app, appComponent.baseComponent.getSettings(), appComponent.baseComponent.getClock(), appComponent.baseComponent.getKeyStore().playStoreReview);
            case 27:
                return new SettingsSyncer(appComponent.getNotificationSound(), appComponent.baseComponent.getSettingsStore());
            case 28:
                return new NotificationSound(appComponent.app, appComponent.baseComponent.getSettings().enableScreenshots);
            default:
                // Index 29 and any other unmatched index land here.
                return new RestoreFlowDependencies(appComponent.baseComponent.getBackupSettings(), appComponent.getEnrollmentNavigationFactory(), appComponent.baseComponent.getAccountsRepository());
        }
    }
}
