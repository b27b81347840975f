package com.welsarix.duomobile.ui.add_account;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.List;

import accounts.OtpAccount;
import app.addaccount.scan.ActionGoToQrScan;
import app.addaccount.scan.QrScanViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** What the scan screen does with the text of a scanned code (no camera). */
@RunWith(RobolectricTestRunner.class)
public class QRScanFragmentTest {

    private static void scan(MainScreen main, String text) {
        // As the activation screen's scan button opens it.
        main.nav.navigate(new ActionGoToQrScan(null, false, ScanMode.ADD_ACCOUNT, null));
        ShadowLooper.idleMainLooper();
        QRScanFragment screen = (QRScanFragment) main.current();
        QrScanViewModel model = screen.viewModel();
        model.onBarcodeScanned(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    @Test
    public void otpauthCodeAddsTheAccountAndOpensItsNaming() {
        MainScreen main = MainScreen.start();
        scan(main, "otpauth://totp/GitHub:bob@example.com?secret=" + MainScreen.SECRET + "&issuer=GitHub");
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_edit_account);
        List<OtpAccount> accounts = MainScreen.component().getAccountsRepository().getAccounts();
        assertEquals(1, accounts.size());
        assertEquals("bob@example.com", accounts.get(0).name);
        assertEquals(accounts.get(0).pkey, main.nav.getCurrentBackStackEntry().getArguments().getString("pkey"));
    }

    @Test
    public void unreadableCodeShowsTheFailureAndAddsNothing() {
        MainScreen main = MainScreen.start();
        scan(main, "hello");
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.simple_error_dialog_destination);
        assertEquals(0, MainScreen.component().getAccountsRepository().getAccounts().size());
    }
}
