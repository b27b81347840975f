/*
 * Feeds scanned text straight to the scan screen's view model as a QR BarcodeResult, without a
 * camera, after opening the screen in add-account mode. Each test then waits for navigation to the
 * edit-account destination or to the error dialog, and checks what the repository holds. otpauth
 * URIs and offline activation JSON are covered, including an unsupported version and the
 * first-of-its-type flag. The camera permission button is driven through Robolectric's shadow
 * activity.
 */
package com.welsarix.duomobile.ui.add_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.List;

import accounts.OfflineAccount;
import accounts.OtpAccount;
import app.addaccount.scan.ActionGoToQrScan;
import app.addaccount.scan.QrScanViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** What the scan screen does with the text of a scanned code (no camera). */
@RunWith(RobolectricTestRunner.class)
public class QRScanFragmentTest {

    /** A Windows Logon offline activation code, as the computer shows it in its QR code. */
    private static String offlineCode(String version) {
        // The version is inserted without quotes, so it becomes a JSON number; 1.0 is accepted and
        // 2.0 asks for an update.
        return "{\"seed\":\"" + MainScreen.SECRET + "\",\"uname\":\"alice\",\"akey\":\"DAK1B2C3D4E5F6G7H8I9\","
                + "\"ts\":1767225600,\"v\":" + version + ",\"type\":\"win\"}";
    }

    private static void scan(MainScreen main, String text) {
        // As the activation screen's scan button opens it.
        main.nav.navigate(new ActionGoToQrScan(null, false, ScanMode.ADD_ACCOUNT, null));
        ShadowLooper.idleMainLooper();
        QRScanFragment screen = (QRScanFragment) main.current();
        QrScanViewModel model = screen.viewModel();
        // Only the text matters here, so the raw bytes, result points and source image are null.
        model.onBarcodeScanned(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    @Test
    public void otpauthCodeAddsTheAccountAndOpensItsNaming() {
        MainScreen main = MainScreen.start();
        scan(main, "otpauth://totp/GitHub:bob@example.com?secret=" + MainScreen.SECRET + "&issuer=GitHub");
        // The account is added off the main thread, so the test waits for the edit screen.
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_edit_account);
        List<OtpAccount> accounts = MainScreen.component().getAccountsRepository().getAccounts();
        assertEquals(1, accounts.size());
        assertEquals("bob@example.com", accounts.get(0).name);
        // The edit screen receives the new account's pkey as its argument.
        assertEquals(accounts.get(0).pkey, main.nav.getCurrentBackStackEntry().getArguments().getString("pkey"));
    }

    @Test
    public void unreadableCodeShowsTheFailureAndAddsNothing() {
        MainScreen main = MainScreen.start();
        // This text is neither an otpauth URI nor offline activation JSON.
        scan(main, "hello");
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.simple_error_dialog_destination);
        assertEquals(0, MainScreen.component().getAccountsRepository().getAccounts().size());
    }

    @Test
    public void offlineCodeAddsAWindowsLogonAccount() {
        MainScreen main = MainScreen.start();
        scan(main, offlineCode("1.0"));
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_edit_account);
        List<OtpAccount> accounts = MainScreen.component().getAccountsRepository().getAccounts();
        assertEquals(1, accounts.size());
        assertTrue(accounts.get(0) instanceof OfflineAccount);
        assertEquals(com.welsarix.duokit.accounts.OtpAccount.AccountType.WIN_OFFLINE_ACCOUNT, accounts.get(0).getAccountType());
        // The name is built from the uname field followed by " (offline)".
        assertEquals("alice (offline)", accounts.get(0).name);
        assertEquals(accounts.get(0).pkey, main.nav.getCurrentBackStackEntry().getArguments().getString("pkey"));
    }

    @Test
    public void offlineCodeOfANewerVersionAsksForAnUpdate() {
        MainScreen main = MainScreen.start();
        scan(main, offlineCode("2.0"));
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.simple_error_dialog_destination);
        // The dialog's messageId argument carries the version message.
        assertEquals(R.string.offline_activation_code_version_parse_text, main.nav.getCurrentBackStackEntry().getArguments().getInt("messageId"));
        assertEquals(0, MainScreen.component().getAccountsRepository().getAccounts().size());
    }

    @Test
    public void secondThirdPartyAccountIsNotTheFirstOfItsType() {
        MainScreen main = MainScreen.start();
        scan(main, "otpauth://totp/GitHub:bob@example.com?secret=" + MainScreen.SECRET + "&issuer=GitHub");
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_edit_account);
        assertTrue(main.nav.getCurrentBackStackEntry().getArguments().getBoolean("isCreatingFirstAccountOfType"));

        scan(main, "otpauth://totp/GitHub:carol@example.com?secret=" + MainScreen.SECRET + "&issuer=GitHub");
        // The destination is already edit-account from the first scan, so that check alone would
        // pass at once. The count of 2 shows the second add has finished.
        MainScreen.await(() -> MainScreen.component().getAccountsRepository().getAccounts().size() == 2
                && main.nav.getCurrentDestination().getId() == R.id.nav_edit_account);
        assertFalse(main.nav.getCurrentBackStackEntry().getArguments().getBoolean("isCreatingFirstAccountOfType"));
    }

    @Test
    public void permissionButtonGoesOnceTheCameraIsAllowed() {
        MainScreen main = MainScreen.start();
        main.nav.navigate(new ActionGoToQrScan(null, false, ScanMode.ADD_ACCOUNT, null));
        ShadowLooper.idleMainLooper();
        View button = main.current().requireView().findViewById(R.id.add_account_update_permissions_button);
        // Robolectric grants no permissions by default, so the button starts visible.
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        AppCompatActivity activity = main.controller.get();
        // Robolectric records the request rather than showing a dialog, and this reads it back.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The user taps "Allow" in the system dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result is not delivered by itself, so it is passed to the activity by hand after the
        // grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, button.getVisibility());
    }
}
