/*
 * Opens the manual key entry screen the way it is reached for an "Other" third-party type, then
 * submits keys through that screen's AddAccountViewModel. A valid key, even with spaces around and
 * between its groups, becomes a stored account and the screen is left. An invalid key stores
 * nothing, opens the error dialog and leaves the next button enabled.
 */
package com.welsarix.duomobile.ui.add_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import accounts.OtpAccount;
import accounts.ThirdPartyAccount;
import app.account.store.AccountsRepository;
import app.accounts.TotpGenerator;
import app.addaccount.scan.AddAccountViewModel;
import app.ui.account.ActionGoToEnterActivationCode;
import app.vendors.AccountVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Manual add: the key typed for a third-party account type becomes a stored account. */
@RunWith(RobolectricTestRunner.class)
public class AddAccountActivationFragmentTest {

    private static AddAccountViewModel open(MainScreen main) {
        AddAccountListItem other = new AddAccountListItem.ThirdParty("Other", null, AccountVendor.OTHER, null);
        // As the head-back-to-app screen opens it for a third-party type.
        main.nav.navigate(new ActionGoToEnterActivationCode(other));
        ShadowLooper.idleMainLooper();
        AddAccountActivationFragment screen = (AddAccountActivationFragment) main.current();
        // The provider is scoped to the screen fragment, so the model comes from that fragment's
        // store.
        return new ViewModelProvider(screen).get(AddAccountViewModel.class);
    }

    @Test
    public void typedKeyIsStoredAsAnAccount() {
        MainScreen main = MainScreen.start();
        AddAccountViewModel model = open(main);
        // The stored secret must equal SECRET, so the spaces around and inside the key have to be
        // dropped.
        model.submit(" JBSW Y3DP EHPK 3PXP ");
        AccountsRepository accounts = MainScreen.component().getAccountsRepository();
        // Saving does not finish within submit, so the test waits until navigation leaves the
        // activation destination.
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() != R.id.add_account_activation_destination);

        assertEquals(1, accounts.getAccounts().size());
        OtpAccount account = accounts.getAccounts().get(0);
        assertTrue(account instanceof ThirdPartyAccount);
        assertEquals(MainScreen.SECRET, ((TotpGenerator) account.otpGenerator).secret);
        // The account must also be written to the accounts file, not just held in memory.
        assertTrue(MainScreen.storedAccounts().contains(account.pkey));
    }

    @Test
    public void invalidKeyStoresNothingAndShowsTheError() {
        MainScreen main = MainScreen.start();
        AddAccountViewModel model = open(main);
        // The '!' is outside the Base32 alphabet.
        model.submit("not base32!");
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.error_message_dialog_destination);
        assertEquals(0, MainScreen.component().getAccountsRepository().getAccounts().size());
        // The next button must still be enabled so the user can correct the key and try again.
        assertTrue(model.getUiState().getValue().nextButtonEnabled);
    }
}
