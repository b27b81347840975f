package pelrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welsarix.duomobile.DriveServiceStandIn;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;

import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.textfield.TextInputLayout;

import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.enrollment.EnrollmentWelcomeFragment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import accounts.OtpAccount;
import app.account.store.AccountStore;
import app.accounts.TotpGenerator;
import app.device.di.DuoKitComponentApi;
import app.enrollment.EnrollmentWelcomeClickListener;
import app.keystore.PasswordHashParams;

/**
 * The third-party accounts' Drive backup, kept at the Drive stand-in for the phones' Google account:
 * the recovery password set on the old phone encrypts the OTP secrets; the new phone's restore from
 * the welcome finds the backup and brings the accounts back without them, and on the enter-password
 * screen only that password brings the secrets back (each wrong one using up an attempt) and goes on
 * to the accounts-linked screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordBackupRestoreTest {
    private static final String SECRET = MainScreen.SECRET;
    private static final String PASSWORD = "violet-harbour-1987";

    private DriveServiceStandIn driveService;

    @Before
    public void startDrive() {
        driveService = DriveServiceStandIn.start();
    }

    @After
    public void stopDrive() {
        driveService.stop();
    }

    @Test
    public void secretsEncryptedWithTheRecoveryPasswordComeBackOnlyWithIt() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        DuoKitComponentApi base = app.getAppComponent().baseComponent;
        AccountStore store = base.getRequestClient();
        RecoveryKeyStore keys = base.getPolicyStore();
        DriveBackupManager drive = base.getAppSettings().driveBackupManager;

        // Old phone: a third-party account added from its code, and the recovery password as the
        // set-password screen stores it.
        OtpAccount added = MainScreen.addAccount("carol@example.com");
        keys.storeKeyBundle(keys.createRecoveryKey(new NormalizedText(PASSWORD), new PasswordHashParams(
                PasswordHashParams.OPS_LIMIT_MODERATE, PasswordHashParams.MEM_LIMIT_MODERATE, PasswordHashParams.ALG_DEFAULT, null)));
        keys.keyVersionSetting.setValue(6);

        // The backup as the backup switch's upload writes it, to the Drive stand-in, for the phone's
        // Google account; the secrets go only encrypted.
        DriveBackupManager.upload(drive, app, true);
        assertTrue(content("account_backup.json").contains(added.name));
        assertFalse(content("account_backup.json").contains(SECRET));
        assertFalse(content("accounts_otp_secret_backup.json").contains(SECRET));
        assertTrue(driveService.file("accounts_otp_secret_backup.json").getAsJsonObject("appProperties").has("DUO_SECRET_BACKUP_CRYPTO_PARAMS"));

        // New phone: the same Google account, none of the old phone's accounts or keys. Welcome >
        // "Restore accounts" signs in to Google, finds the backup on Drive (its accounts come back
        // without their secrets), and "Continue" opens the enter-password screen.
        keys.wrappedKeySetting.setValue(null);
        app.getAppComponent().getAccountsRepository().deleteAccount(store.findAccount(added.pkey));
        MainScreen main = MainScreen.start();
        EnrollmentWelcomeFragment welcome = (EnrollmentWelcomeFragment) main.current();
        new EnrollmentWelcomeClickListener(welcome, 1).onClick(welcome.requireView());
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(main.controller.get()).getNextStartedActivityForResult();
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup();
        Shadows.shadowOf(main.controller.get()).receiveResult(signIn.intent, Shadows.shadowOf(hub.get()).getResultCode(), Shadows.shadowOf(hub.get()).getResultIntent());
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.backup_found_destination);
        assertNull(store.findAccount(added.pkey).getOtpGenerator());
        assertTrue(MainScreen.tap(main.current().requireView(), app.getString(R.string.restore_backup_found_button)));
        assertEquals(R.id.restore_3pr_enter_password_destination, main.nav.getCurrentDestination().getId());

        String attemptsLeft = app.getResources().getQuantityString(R.plurals.enter_third_party_restore_password_error, 5, 5);
        enterPassword(main, "violet-harbour-1988");
        MainScreen.await(() -> error(main).equals(attemptsLeft));
        assertNull(store.findAccount(added.pkey).getOtpGenerator());

        enterPassword(main, PASSWORD);
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.restore_accounts_linked_destination);
        assertEquals(new TotpGenerator(SECRET), store.findAccount(added.pkey).getOtpGenerator());
        assertTrue(app.getAppComponent().getBackupSettings().isOtpSecretEnabled());
    }

    /** The content of the backup file of that name at the Drive stand-in. */
    private String content(String name) {
        return new String(Base64.getDecoder().decode(driveService.file(name).get("content").getAsString()), StandardCharsets.UTF_8);
    }

    /** Types into the screen's password field and taps "Restore accounts", as the user does. */
    private static void enterPassword(MainScreen main, String password) {
        View screen = main.host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        ((EditText) screen.findViewById(R.id.password_input)).setText(password);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.button_connect).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The error shown under the screen's password field, or "". */
    private static String error(MainScreen main) {
        View screen = main.host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        CharSequence error = ((TextInputLayout) screen.findViewById(R.id.password_input_layout)).getError();
        return error == null ? "" : error.toString();
    }
}
