/*
 * Deletes two of three accounts through the card menu and its confirmation dialog, then checks the
 * repository, the adapter's items and the current destination. Each deletion is only started by
 * the helper and is awaited by the caller until both the store and the list have caught up.
 */
package com.welsarix.duomobile.ui.delete_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import accounts.OtpAccount;
import app.account.store.AccountsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** Delete from the card menu: the dialog confirms, then the account leaves the store and the list. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountDialogFragmentTest {

    @Test
    public void confirmedDeletionsRemoveTheAccounts() {
        OtpAccount first = MainScreen.addAccount("first@example.com");
        OtpAccount second = MainScreen.addAccount("second@example.com");
        OtpAccount kept = MainScreen.addAccount("kept@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        // The repository is used to prove removal from the store, while allItems proves removal
        // from the list.
        AccountsRepository accounts = MainScreen.component().getAccountsRepository();

        // Two deletions in one visit to the list, each confirmed in the dialog.
        deleteCardAt(main, list, 2);
        // With three accounts, position 2 holds the first one added. After it goes, the second
        // moves into that slot, so deleting at the same position removes first and then second,
        // and allItems shrinks to 2 and then to 1.
        MainScreen.await(() -> accounts.getAccount(first.pkey) == null && list.accountListAdapter.allItems.size() == 2);
        deleteCardAt(main, list, 2);
        MainScreen.await(() -> accounts.getAccount(second.pkey) == null && list.accountListAdapter.allItems.size() == 1);
        // After the dialogs close the user is back on the account list, not left on a dialog
        // destination.
        assertEquals(R.id.nav_accounts, main.nav.getCurrentDestination().getId());
        assertEquals(kept.pkey, accounts.getAccounts().get(0).pkey);
        assertNull(accounts.getAccount(first.pkey));
    }

    /**
     * Opens the delete dialog for the card at an adapter position, checks that the dialog is the
     * current destination, and taps its positive button without waiting for the removal.
     */
    private static void deleteCardAt(MainScreen main, AccountListFragment list, int position) {
        AccountCardView card = (AccountCardView) list.recycler.findViewHolderForAdapterPosition(position).itemView;
        card.onMenuItemClick(new RoboMenuItem(R.id.menu_delete));
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_delete_account_dialog, main.nav.getCurrentDestination().getId());
        DeleteAccountDialogFragment dialog = (DeleteAccountDialogFragment) main.current();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
