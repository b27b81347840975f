package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import accounts.activation.AccountCreator;

import app.analytics.AnalyticsManager;
import app.analytics2.CrashReporterFactory;
import app.analytics2.FirebaseAnalyticsReporter;
import app.analytics2.UserPropertyLogger;
import app.device.di.DuoKitComponentApi;
import app.enrollment.EnrollmentNavigationFactory;
import app.error.ErrorMessageMapper;
import app.prefs.Settings2;
import app.push.PushActionNotifier;
import app.push3.NotificationComponents;
import app.push3.PushNotificationHelper;
import app.restore3.RestoreStateMonitor;
import app.ui.support.BooleanStateHolder;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import notification.DeviceInfoHolder;

import restore.RestoreErrorChecker;

import unnamed.AppState;
import unnamed.LauncherRouterInteractor;

/**
 * Builds the AppComponent's own services; index selects which one. The AppComponent wraps each in
 * a lazy delegate, so every service is built once, on first use.
 */
public final class ServiceProvider extends Lambda implements Function0 {
    public final AppComponent container;
    public final int index;

    public ServiceProvider(AppComponent appComponent, int index) {
        super(0);
        this.index = index;
        this.container = appComponent;
    }

    @Override
    public final Object invoke() {
        AppComponent appComponent = this.container;
        DuoKitComponentApi base = appComponent.baseComponent;
        Settings2 settings = base.getSettings();
        switch (this.index) {
            case 0:
                // The notification builder the remediation notifier posts through.
                return new PushActionNotifier(appComponent.app, base.getGson(), base.getDeviceInfo(), base.getKeyStore().osPwlLogonIntegration);
            case 1:
                return new DeviceInfoHolder(base.getDeviceInfo());
            case 2:
                return new AccountCreator(appComponent.app, base.getAccountsRepository(), appComponent.getUserPropertyLogger(), base.getDuoAccountActivator(), appComponent.getPushTokenStore(), base.getLogoCreator(), base.getLogoStorage());
            case 13:
                // The reporters the analytics emitter hands each event to.
                return Collections.singletonList((FirebaseAnalyticsReporter) appComponent.firebaseAnalyticsReporter$delegate.getValue());
            case 4:
                // One analytics emitter serves as both the event logger and the analytics manager.
                return (AnalyticsManager) appComponent.analyticsEmitterImpl$delegate.getValue();
            case 5:
                return new EnrollmentNavigationFactory(settings.analyticsDisclosureAcknowledged, appComponent.getAnalyticsManager(), base.getAccountsRepository());
            case 6:
                return (UserPropertyLogger) appComponent.analyticsEmitterImpl$delegate.getValue();
            case 7:
                return new CrashReporterFactory(base.getAccountsRepository(), base.getAppInstallIdHolder());
            case 8:
                return new AppState();
            case 9:
                return new LauncherRouterInteractor(appComponent.app);
            case 10:
                return new NotificationComponents(base.getNotificationManagerCompat(), base.getAccountsRepository());
            case 11:
                return new RestoreErrorChecker(base.getDuoRestoreRepository(), base.getBackupSettings());
            case 15:
                // Decides which call-to-action cards the account list shows.
                ConnectivityManager connectivityManager = (ConnectivityManager) appComponent.app.getSystemService(Context.CONNECTIVITY_SERVICE);
                return new RestoreStateMonitor((NotificationComponents) appComponent.notificationComponents$delegate.getValue(), (RestoreErrorChecker) appComponent.restoreErrorChecker$delegate.getValue(), connectivityManager, (AppModule) appComponent.appModule$delegate.getValue(), base.getBackupSettings(), base.getAccountsRepository(), (BooleanStateHolder) appComponent.booleanStateHolder$delegate.getValue(), base.getCoroutineScope(), base.getSharedPreferences(), base.getAutoRestoreFeature());
            case 25:
                return new PushNotificationHelper(appComponent.app, appComponent.getAppState(), base.getCoroutineScope());
            case 28:
                return new AccountSettings(settings.hasAddedDuoAccount, settings.hasAdded3pAccount, settings.hasAddedOfflineAccount, settings.hasSuccessfullyApprovedAPush);
            // Index 29 and any index not listed above build the error message mapper.
            default:
                return new ErrorMessageMapper(appComponent.app);
        }
    }
}
