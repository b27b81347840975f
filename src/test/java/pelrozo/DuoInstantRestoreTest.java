package pelrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.common.io.BaseEncoding;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.welsarix.duomobile.DriveServiceStandIn;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.enrollment.EnrollmentWelcomeFragment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

import accounts.DuoAccount;
import accounts.OtpAccount;
import app.account.store.AccountRepository;
import app.accounts.TotpGenerator;
import app.addaccount.scan.QrScanViewModel;
import app.device.di.DuoKitComponentApi;
import app.di.FeatureFlags;
import app.enrollment.EnrollmentWelcomeClickListener;
import app.keystore.PasswordHashParams;
import app.push2.SuccessResult;
import duoservice.Store;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Instant restore with the service: an account of an organisation with instant restore enrolls for it
 * when it is activated; the phone hands the service a restore token (the one its QR code shows), and
 * the phone that scans "ir:" + token (also on the add-account scanner) moves the account to its own new
 * key and OTP secret; a malformed "ir:" code there is no restore and sends nothing. Reconnecting an
 * account with its reactivation token is answered with the address of a reactivation page: a disabled
 * account's Reconnect opens it in the legacy restore's web view, and its duo: link activates the
 * account again in its place. The organisation turning instant restore off clears the account's enrolment at its
 * next account info; turning it on with automatic restore enrolls it again. A new phone that finds
 * the old phone's Drive backup from the welcome goes on, with the old phone at hand, to the
 * instant-restore scanner, whose scan of the old phone's code moves the account, then to the
 * third-party accounts and their recovery password. With automatic
 * restore on, an account that came back without its secret is reconnected when the list opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoInstantRestoreTest {
    private static final String TOKEN = "0123456789abcdef0123456789abcdef01";
    private static final String PASSWORD = "violet-harbour-1987";

    private DuoServiceStandIn duo;

    @Before
    public void startService() {
        duo = DuoServiceStandIn.start();
    }

    @After
    public void stopService() {
        duo.stop();
    }

    @Test
    public void enrolledAccountIsRestoredWithTheHandedOverToken() throws Exception {
        DuoAccount account = duo.activate("alice", true);
        Store.Device enrolled = duo.store.read().devices.get(account.pkey);
        assertNotNull(account.accentColor);
        assertEquals(enrolled.instantRestoreNonce, account.accentColor);
        DuoKitComponentApi base = MainScreen.component().baseComponent;

        Object handedOver = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> base.getRestoreTokenSubmitter().submitRestoreTokens(TOKEN, continuation));
        assertEquals(RestoreResult.NO_ACTIVE_ACCOUNTS, ((SuccessResult<?>) handedOver).data);
        Object restored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> base.getInstantRestoreHandler().parseInstantRestoreQr("ir:" + TOKEN, "fcm-token-2", continuation));

        assertEquals(InstantRestoreResult.SUCCESS, restored);
        Store.Device moved = duo.store.read().devices.get(account.pkey);
        assertEquals(1, moved.restores);
        assertNotEquals(enrolled.publicKey, moved.publicKey);
        assertEquals("GCM:fcm-token-2", moved.pushToken);
        assertEquals(moved.instantRestoreNonce, account.accentColor);
        assertEquals(BaseEncoding.base32().encode(moved.hotpSecret.getBytes(StandardCharsets.UTF_8)),
                ((unnamed.TotpGenerator) account.otpGenerator).secret);
    }

    @Test
    public void irCodeScannedOnTheAddAccountScannerMovesTheAccount() throws Exception {
        DuoAccount account = duo.activate("carol", true);
        String oldKey = duo.store.read().devices.get(account.pkey).publicKey;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MainScreen.component().baseComponent.getRestoreTokenSubmitter().submitRestoreTokens(TOKEN, continuation));
        MainScreen main = MainScreen.start();

        main.show(R.id.add_account_qr_scan_destination, null);
        new ViewModelProvider(main.current()).get(QrScanViewModel.class)
                .onBarcodeScanned(new BarcodeResult(new Result("ir:" + TOKEN, null, null, BarcodeFormat.QR_CODE), null));

        MainScreen.await(() -> duo.store.read().devices.get(account.pkey).restores == 1);
        Store.Device moved = duo.store.read().devices.get(account.pkey);
        assertNotEquals(oldKey, moved.publicKey);
        String secret = BaseEncoding.base32().encode(moved.hotpSecret.getBytes(StandardCharsets.UTF_8));
        DuoAccount restored = (DuoAccount) MainScreen.component().getAccountsRepository().getAccount(account.pkey);
        MainScreen.await(() -> secret.equals(((unnamed.TotpGenerator) restored.otpGenerator).secret));
    }

    @Test
    public void newPhoneRestoresTheDuoAccountFromBackupFoundWithTheOldPhonesCode() throws Exception {
        DriveServiceStandIn drive = DriveServiceStandIn.start();
        try {
            // Old phone: a Duo account of an organisation with instant restore, its Drive backup, and
            // the instant-restore QR code it shows (its token handed to the service).
            DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
            DuoAccount account = duo.activate("erin", true);
            String oldKey = duo.store.read().devices.get(account.pkey).publicKey;
            // and a third-party account, its secret backed up under the recovery password.
            OtpAccount thirdParty = MainScreen.addAccount("carol@example.com");
            RecoveryKeyStore keys = app.getAppComponent().baseComponent.getPolicyStore();
            keys.storeKeyBundle(keys.createRecoveryKey(new NormalizedText(PASSWORD), new PasswordHashParams(
                    PasswordHashParams.OPS_LIMIT_MODERATE, PasswordHashParams.MEM_LIMIT_MODERATE, PasswordHashParams.ALG_DEFAULT, null)));
            keys.keyVersionSetting.setValue(6);
            DriveBackupManager.upload(app.getAppComponent().baseComponent.getAppSettings().driveBackupManager, app, true);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> app.getAppComponent().baseComponent.getRestoreTokenSubmitter().submitRestoreTokens(TOKEN, continuation));

            // New phone, same Google account: welcome > Restore accounts > backup found > Continue >
            // the old phone at hand > Scan QR code, and the camera reads the old phone's code.
            app.getAppComponent().getAccountsRepository().deleteAccount(account);
            app.getAppComponent().getAccountsRepository().deleteAccount(thirdParty);
            keys.wrappedKeySetting.setValue(null);
            MainScreen main = MainScreen.start();
            restoreFromTheWelcome(main);
            assertTrue(MainScreen.tap(main.current().requireView(), app.getString(R.string.restore_backup_found_button)));
            assertEquals(R.id.restore_old_phone_prompt_destination, main.nav.getCurrentDestination().getId());
            main.current().requireView().findViewById(R.id.btn_old_phone_yes).performClick();
            ShadowLooper.idleMainLooper();
            main.current().requireView().findViewById(R.id.btn_scan_qr_code).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.nav_restore_scan_qr_code, main.nav.getCurrentDestination().getId());
            new ViewModelProvider(main.current()).get(QrScanViewModel.class)
                    .onBarcodeScanned(new BarcodeResult(new Result("ir:" + TOKEN, null, null, BarcodeFormat.QR_CODE), null));

            MainScreen.await(() -> duo.store.read().devices.get(account.pkey).restores == 1);
            Store.Device moved = duo.store.read().devices.get(account.pkey);
            assertNotEquals(oldKey, moved.publicKey);
            String secret = BaseEncoding.base32().encode(moved.hotpSecret.getBytes(StandardCharsets.UTF_8));
            MainScreen.await(() -> ((DuoAccount) MainScreen.component().getAccountsRepository().getAccount(account.pkey)).otpGenerator != null);
            assertEquals(secret, ((unnamed.TotpGenerator) ((DuoAccount) MainScreen.component()
                    .getAccountsRepository().getAccount(account.pkey)).otpGenerator).secret);

            // Then the third-party accounts: "Almost there" > Connect > their recovery password.
            MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.restore_3pr_almost_there_destination);
            assertTrue(MainScreen.tap(main.current().requireView(), app.getString(R.string.connect_third_party_accounts)));
            assertEquals(R.id.restore_3pr_enter_password_destination, main.nav.getCurrentDestination().getId());
            View screen = main.current().requireView();
            ((EditText) screen.findViewById(R.id.password_input)).setText(PASSWORD);
            screen.findViewById(R.id.button_connect).performClick();
            MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.restore_accounts_linked_destination);
            assertEquals(new TotpGenerator(MainScreen.SECRET), app.getAppComponent().baseComponent.getRequestClient()
                    .findAccount(thirdParty.pkey).getOtpGenerator());
        } finally {
            drive.stop();
        }
    }

    /** Welcome > "Restore accounts", signed in to the phone's Google account, up to "backup found". */
    private static void restoreFromTheWelcome(MainScreen main) {
        EnrollmentWelcomeFragment welcome = (EnrollmentWelcomeFragment) main.current();
        new EnrollmentWelcomeClickListener(welcome, 1).onClick(welcome.requireView());
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(main.controller.get()).getNextStartedActivityForResult();
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup();
        Shadows.shadowOf(main.controller.get()).receiveResult(signIn.intent, Shadows.shadowOf(hub.get()).getResultCode(), Shadows.shadowOf(hub.get()).getResultIntent());
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.backup_found_destination);
    }

    @Test
    public void malformedIrCodeOnTheAddAccountScannerIsNoRestoreAndSendsNothing() throws Exception {
        MainScreen main = MainScreen.start();

        main.show(R.id.add_account_qr_scan_destination, null);
        new ViewModelProvider(main.current()).get(QrScanViewModel.class)
                .onBarcodeScanned(new BarcodeResult(new Result("ir:12345", null, null, BarcodeFormat.QR_CODE), null));

        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.simple_error_dialog_destination);
        assertTrue(duo.store.requests().isEmpty());
    }

    @Test
    public void reconnectOfADisabledAccountOpensTheReactivationPageWhoseLinkReactivatesItInItsPlace() throws Exception {
        DuoAccount account = duo.activate("dave");
        MainScreen.component().getAccountsRepository().clearAccount(account.pkey);
        MainScreen main = MainScreen.start();
        WebView web = reactivationPage(main);
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(Uri.parse(linkOf(web)))));

        // The presenter adds the account half a second after its progress dialog shows.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // One card per account: the reactivated account takes the disabled one's place (its pkey).
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_accounts
                && ((DuoAccount) MainScreen.component().getAccountsRepository().getAccounts().get(0)).otpGenerator != null);
        assertEquals(1, MainScreen.component().getAccountsRepository().getAccounts().size());
        DuoAccount added = (DuoAccount) MainScreen.component().getAccountsRepository().getAccounts().get(0);
        assertEquals(account.pkey, added.pkey);
        Store.Device device = duo.store.read().devices.get(added.pkey);
        assertEquals("dave", device.user);
        assertEquals(BaseEncoding.base32().encode(device.hotpSecret.getBytes(StandardCharsets.UTF_8)),
                ((unnamed.TotpGenerator) added.otpGenerator).secret);
    }

    @Test
    public void usedLinkOnTheReactivationPageShowsItsErrorAndItsOkLeavesNoLoadingDialog() throws Exception {
        DuoAccount account = duo.activate("dave");
        MainScreen.component().getAccountsRepository().clearAccount(account.pkey);
        MainScreen main = MainScreen.start();
        WebView web = reactivationPage(main);
        String link = linkOf(web);
        // The link's code is used already (its activation went through once).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> MainScreen.component().getDuoAccountActivator()
                .activateAccountSafely(activation.ActivationCode.parse(link.substring("duo:".length())), "fcm-token", continuation));
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(Uri.parse(link))));

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.error_message_dialog_destination);
        ((AlertDialog) ((DialogFragment) main.current()).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Its OK leaves the web page; the loading dialog is gone.
        assertEquals(R.id.restore_old_flow_landing, main.nav.getCurrentDestination().getId());
        for (androidx.navigation.NavBackStackEntry entry : main.nav.getCurrentBackStack().getValue()) {
            assertNotEquals(R.id.nav_main_networking_loading_dialog, entry.getDestination().getId());
        }
    }

    /** A disabled account's Reconnect, then Next on the landing: the reactivation page in the web view. */
    private static WebView reactivationPage(MainScreen main) {
        View reconnect = ((AccountListFragment) main.current()).recycler.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.reconnect_button);
        assertTrue(reconnect.isShown());
        reconnect.performClick();
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.restore_old_flow_landing);
        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.restore_button_next)));
        assertEquals(R.id.restore_old_flow_web, main.nav.getCurrentDestination().getId());
        return (WebView) main.current().requireView();
    }

    /**
     * Robolectric's web view loads no page: the page at the URL it was given is read as it would show
     * it, for the link the user taps (the web view asks its client).
     */
    private static String linkOf(WebView web) throws Exception {
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) ((app.device.di.DuoKitComponent) MainScreen.component().baseComponent).connectionUtils.getValue();
        String page;
        try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder().url(Shadows.shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            page = response.body().string();
        }
        Matcher link = Pattern.compile("href=\"(duo:[^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        return link.group(1);
    }

    /** The request of a tapped link, as a web view hands it to its client. */
    private static WebResourceRequest tap(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    @Test
    public void accountRestoredWithoutItsSecretIsReconnectedAutomaticallyWhenTheListOpens() throws Exception {
        duo.organisation("instant_restore", "autorestore");
        FeatureFlags features = MainScreen.component().baseComponent.getKeyStore();
        features.repository.setOverride(features.autoRestore.name, true);
        features.repository.setOverride(features.autoRestoreForAllAkeys.name, true);
        DuoAccount account = duo.activate("dave", true);
        String oldKey = duo.store.read().devices.get(account.pkey).publicKey;
        // As a restored install has it: the account and its restore key, but not its secret.
        account.pushToken = null;
        account.otpGenerator = null;
        MainScreen.component().baseComponent.getRequestClient().saveAccounts(true);

        MainScreen main = MainScreen.start();

        MainScreen.await(() -> duo.store.read().devices.get(account.pkey).restores == 1);
        Store.Device moved = duo.store.read().devices.get(account.pkey);
        assertNotEquals(oldKey, moved.publicKey);
        String secret = BaseEncoding.base32().encode(moved.hotpSecret.getBytes(StandardCharsets.UTF_8));
        DuoAccount restored = (DuoAccount) MainScreen.component().getAccountsRepository().getAccount(account.pkey);
        MainScreen.await(() -> restored.otpGenerator != null && secret.equals(((unnamed.TotpGenerator) restored.otpGenerator).secret));

        // The card's Show gives the first code of the new secret (RFC 4226, counter 0).
        AccountListFragment list = (AccountListFragment) main.current();
        list.recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.passcode_show_button).performClick();
        ShadowLooper.idleMainLooper();
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
        mac.init(new javax.crypto.spec.SecretKeySpec(moved.hotpSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] hash = mac.doFinal(new byte[8]);
        int offset = hash[19] & 0xf;
        String code = String.format("%06d", (((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff)) % 1000000);
        MainScreen.await(() -> code.equals(((android.widget.TextView) list.recycler.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.passcode)).getText().toString().replace(" ", "")));
    }

    @Test
    public void organisationTurningInstantRestoreOffClearsItAndOnWithAutorestoreEnrollsAgain() throws Exception {
        DuoAccount account = duo.activate("carol", true);
        String enrolled = account.accentColor;
        assertNotNull(enrolled);

        duo.organisation("instant_restore", "disabled");
        info(account);
        assertNull(account.accentColor);

        duo.organisation("instant_restore", "autorestore");
        info(account);
        assertNotNull(account.accentColor);
        assertNotEquals(enrolled, account.accentColor);
        assertEquals(duo.store.read().devices.get(account.pkey).instantRestoreNonce, account.accentColor);
    }

    private static void info(DuoAccount account) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ((AccountRepository) MainScreen.component().getAccountsRepository()).updateAccountFromInfo(account, null, continuation));
    }

    @Test
    public void reconnectWithTheReactivationTokenGetsANewActivationLink() throws Exception {
        DuoAccount account = duo.activate("bob");

        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MainScreen.component().baseComponent.getPushRequestRetrier().sendWithRetry(account, 0, continuation));

        assertTrue(String.valueOf(result), result instanceof SuccessResult);
        assertTrue(duo.store.read().devices.get(account.pkey).reactivationCode.startsWith("duo:"));
    }
}
