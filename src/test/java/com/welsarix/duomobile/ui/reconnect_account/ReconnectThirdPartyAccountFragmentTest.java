/*
 * Tests reconnecting third-party passcode accounts whose generator was cleared after they were
 * added. The first test saves the secretless account before the main screen starts, so the list
 * binds a card with a reconnect button. It then goes from the reconnect screen through the
 * enter-code link to the activation screen and submits MainScreen.SECRET, and the stored list must
 * still hold that one account, now with the secret. The second test opens the reconnect screen
 * directly with each of two accounts' pkey to check which account it labels.
 */
package com.welsarix.duomobile.ui.reconnect_account;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;

import java.util.List;

import accounts.OtpAccount;
import app.accounts.TotpGenerator;
import app.addaccount.scan.AddAccountViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A third-party account without its secret (restored without secrets) is reconnected from its
 * card by typing its key again: the same account gets its passcodes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectThirdPartyAccountFragmentTest {

    @Test
    public void typedKeyReconnectsTheSameAccount() {
        OtpAccount account = MainScreen.addAccount("alice@example.com");
        // Clearing otpGenerator and saving before MainScreen.start means the list is built from
        // stored accounts that already lack a secret.
        account.otpGenerator = null;
        MainScreen.component().getAccountStorage().saveAccounts(true);
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        // The card is read from adapter position 2 of the list's recycler, so the test depends on
        // the items laid out before it.
        AccountCardView card = (AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, card.getBinding().reconnectButton.getVisibility());

        card.getBinding().reconnectButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.reconnect_third_party_account_destination, main.nav.getCurrentDestination().getId());
        main.current().requireView().findViewById(R.id.tpr_link_enter_code).performClick();
        ShadowLooper.idleMainLooper();
        AddAccountActivationFragment activation = (AddAccountActivationFragment) main.current();
        // The key is handed to the activation fragment's AddAccountViewModel through submit
        // instead of being typed into a field.
        new ViewModelProvider(activation).get(AddAccountViewModel.class).submit(MainScreen.SECRET);

        // Leaving the activation destination marks the submission as done, so the repository is
        // read only after that.
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() != R.id.add_account_activation_destination);
        List<OtpAccount> stored = MainScreen.component().getAccountsRepository().getAccounts();
        // One stored account with the original pkey and the submitted secret shows the existing
        // account was updated rather than a second one added.
        assertEquals(1, stored.size());
        assertEquals(account.pkey, stored.get(0).pkey);
        assertEquals(MainScreen.SECRET, ((TotpGenerator) stored.get(0).otpGenerator).secret);
    }

    @Test
    public void reconnectOfASecondAccountShowsThatAccount() {
        OtpAccount alice = MainScreen.addAccount("alice@example.com");
        OtpAccount bob = MainScreen.addAccount("bob@example.com");
        alice.otpGenerator = null;
        bob.otpGenerator = null;
        MainScreen.component().getAccountStorage().saveAccounts(true);
        MainScreen main = MainScreen.start();
        // Checking both alice and bob means the screen must follow the pkey argument instead of
        // always showing the first stored account.
        for (OtpAccount account : new OtpAccount[]{alice, bob}) {
            // As the card's reconnect button opens it; then back to the list.
            Bundle args = new Bundle();
            args.putString("pkey", account.pkey);
            View screen = main.show(R.id.reconnect_third_party_account_destination, args).requireView();
            assertEquals(account.name, ((ReconnectAccountCardView) screen.findViewById(R.id.account_card)).getAccountLabel().getText().toString());
            // Popping back and idling returns to the list, so each pass of the loop starts from
            // the same place.
            main.nav.popBackStack();
            ShadowLooper.idleMainLooper();
        }
    }
}
