package com.welsarix.duomobile.ui.move_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.List;

import accounts.OtpAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** Reorder from the card menu: the moved card's new place is stored when the bar's "Save" is tapped. */
@RunWith(RobolectricTestRunner.class)
public class MoveAccountsFragmentTest {

    @Test
    public void savedOrderIsStored() {
        OtpAccount a = MainScreen.addAccount("a@example.com");
        OtpAccount b = MainScreen.addAccount("b@example.com");
        OtpAccount c = MainScreen.addAccount("c@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        ((AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView)
                .onMenuItemClick(new RoboMenuItem(R.id.menu_reorder));
        ShadowLooper.idleMainLooper();
        MoveAccountsFragment move = (MoveAccountsFragment) main.current();

        // Dragging the first card down two places moves it one place at a time.
        move.getViewModel().adapter.moveItem(0, 1);
        move.getViewModel().adapter.moveItem(1, 2);
        // Save is tapped where the user sees it: in the app bar's toolbar.
        assertTrue(MainScreen.tap(main.controller.get().findViewById(R.id.toolbar), "Save"));
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_accounts);

        List<OtpAccount> stored = MainScreen.component().getAccountsRepository().getAccounts();
        assertEquals(b.pkey, stored.get(0).pkey);
        assertEquals(c.pkey, stored.get(1).pkey);
        assertEquals(a.pkey, stored.get(2).pkey);
    }
}
