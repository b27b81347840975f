package com.welsarix.duomobile.ui.edit_account;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import accounts.OtpAccount;
import app.account.store.AccountsRepository;
import app.editaccount.EditAccountViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** Rename from the card menu: the edit screen saves the typed name; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditAccountFragmentTest {

    @Test
    public void renameSavesTheNameAndEmptyNameIsRefused() {
        OtpAccount account = MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        ((AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView)
                .onMenuItemClick(new RoboMenuItem(R.id.menu_rename));
        ShadowLooper.idleMainLooper();
        EditAccountFragment edit = (EditAccountFragment) main.current();
        EditAccountViewModel model = new ViewModelProvider(edit).get(EditAccountViewModel.class);
        AccountsRepository accounts = MainScreen.component().getAccountsRepository();

        model.saveAccountName("   ");
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, model.pendingEventsState.getValue());
        assertEquals("alice@example.com", accounts.getAccount(account.pkey).getLabel());

        model.saveAccountName(" Work ");
        // Saved, the screen goes on (for a third-party account without backups: the backup prompt).
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() != R.id.nav_edit_account);
        assertEquals("Work", accounts.getAccount(account.pkey).getLabel());
        MainScreen.await(() -> MainScreen.storedAccounts().contains("\"Work\""));
    }
}
