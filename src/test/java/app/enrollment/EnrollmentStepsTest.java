/*
 * Sets up a NavHostController on the real main navigation graph, using navigators that only record
 * destinations, and stores one third-party account before each test. Each enrollment step view
 * model puts a NavController action in its event channel; run applies that action to the test
 * controller, and the current destination id shows where the step led. Between calls the tests
 * change inputs such as the notification permission flag, the disclosure acknowledgement and the
 * backup settings, and the same step then picks a different destination.
 */
package app.enrollment;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;
import app.accounts.TotpGenerator;
import app.core.AppComponent;
import kotlin.jvm.functions.Function1;
import pelrozo.BackupSettings;

/**
 * The steps after an account is linked, as the enrollment screens' view models route them through
 * the main navigation graph: notification permission (API 33+), the analytics disclosure after the
 * first account, then "almost there"; with Drive backup on, a third-party account goes to the
 * recovery password first until its secrets are backed up.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentStepsTest {
    private AppComponent component;
    private NavHostController nav;

    /** Stands in for the fragment and dialog navigators: it only records the destination. */
    private static final class ScreenNavigator extends Navigator<NavDestination> {
        /**
         * Navigator name that every destination it creates is tied to.
         */
        private final String name;

        ScreenNavigator(String name) {
            this.name = name;
        }

        @NonNull
        @Override
        public NavDestination createDestination() {
            // Navigator's default navigate returns the destination unchanged, so the controller
            // moves there without inflating any screen.
            return new NavDestination(name);
        }
    }

    @Before
    public void setUp() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        component = app.getAppComponent();
        nav = new NavHostController(app);
        // Both navigators must be registered before setGraph, because inflating the graph looks up
        // each destination's navigator by name and fails on an unknown one.
        nav.getNavigatorProvider().addNavigator("fragment", new ScreenNavigator("fragment"));
        nav.getNavigatorProvider().addNavigator("dialog", new ScreenNavigator("dialog"));
        nav.setGraph(R.xml.main_navigation);
        // Account with a fixed key and base32 TOTP secret, so every test starts from the same
        // linked account.
        ThirdPartyAccount account = new ThirdPartyAccount(null, null, "Example", null, "pkey-1", new TotpGenerator("JBSWY3DPEHPK3PXP"));
        account.serviceTypeLabel = new ServiceTypeLabel("Example", true);
        component.baseComponent.getRequestClient().upsertAccount(account);
    }

    @Test
    public void firstDuoAccountAsksForNotificationsThenDisclosureThenAlmostThere() {
        EnrollmentRouterViewModel step = new EnrollmentRouterViewModel(component.getNotificationPermissionRouter());

        // The flag is written directly on the view model and read when the button is handled.
        step.notificationPermissionGranted = false;
        assertEquals(R.id.enrollment_notification_permission_destination, next(step));

        step.notificationPermissionGranted = true;
        assertEquals(R.id.analytics_disclosure_destination, next(step));

        // Once the disclosure is acknowledged, the same step skips past it.
        component.getNotificationPermissionRouter().router.analyticsDisclosureAcknowledged.setValue(true);
        assertEquals(R.id.enrollment_almost_there_destination, next(step));
    }

    @Test
    public void thirdPartyAccountWithDriveBackupOnAsksForTheRecoveryPasswordUntilSecretsAreBackedUp() {
        // Acknowledged up front so the disclosure can't come between the step and the backup
        // destinations.
        component.getNotificationPermissionRouter().router.analyticsDisclosureAcknowledged.setValue(true);
        BackupSettings backup = component.baseComponent.getBackupSettings();
        backup.backupAndRestoreSetting.setValue(true);
        ThirdPartyAccountLinkedViewModel step = new ThirdPartyAccountLinkedViewModel(component.getRestoreFlowDependencies());

        step.proceed();
        run(step);
        assertEquals(R.id.nav_3pr_set_password, nav.getCurrentDestination().getId());

        // After backup is enabled, the same step leads to the account list.
        backup.setBackupEnabled(true);
        step.proceed();
        run(step);
        assertEquals(R.id.nav_accounts, nav.getCurrentDestination().getId());
    }

    private int next(EnrollmentRouterViewModel step) {
        // Button handler called with a null argument; it only queues the navigation action, which
        // run then applies.
        step.navigateButton1(null);
        run(step);
        return nav.getCurrentDestination().getId();
    }

    /**
     * The event value must be a function of NavController; a null or any other value makes the
     * cast or the invoke fail.
     */
    @SuppressWarnings("unchecked")
    private void run(EnrollmentStepViewModel step) {
        ((Function1<NavController, ?>) step.eventChannel.getValue()).invoke(nav);
    }
}
