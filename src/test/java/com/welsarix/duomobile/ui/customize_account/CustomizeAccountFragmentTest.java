/*
 * Opens the customize screen from an account card's menu, picks the palette's first tile and
 * saves. It then checks the colour in both the repository and the persisted accounts text. The
 * account is added before the main screen starts so its card is in the list, and its pkey links
 * the card to the stored record read back at the end.
 */
package com.welsarix.duomobile.ui.customize_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import accounts.OtpAccount;
import app.accountselect.SelectableGridItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/**
 * Customize from the card menu: the palette's tiles show, the tapped one is checked, its colour
 * becomes the card colour and is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeAccountFragmentTest {

    @Test
    public void savedColourIsStored() {
        OtpAccount account = MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        ((AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView)
                .onMenuItemClick(new RoboMenuItem(R.id.menu_customize));
        // Runs the menu's navigation so the current fragment is the customize screen.
        ShadowLooper.idleMainLooper();
        View screen = main.current().requireView();
        View save = screen.findViewById(R.id.save_customization);
        // Save stays disabled until a tile has been picked.
        assertFalse(save.isEnabled());

        // The tile used is the first SelectableGridItem met in depth-first order, so it is the
        // same tile on every run.
        SelectableGridItem tile = firstTile(screen);
        View checkMark = tile.findViewById(R.id.checkMark);
        // The tile shows its colour; its check mark shows only once it is picked.
        assertTrue(tile.getHeight() > 0);
        assertEquals(View.GONE, checkMark.getVisibility());
        // A tap lands on the tile's content, which holds the click listener.
        tile.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, checkMark.getVisibility());
        save.performClick();
        // Saving returns to the account list, and the test polls with await for that destination
        // instead of idling a fixed number of times.
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_accounts);
        OtpAccount stored = MainScreen.component().getAccountsRepository().getAccount(account.pkey);
        // The stored card colour is boxed as an Integer, so the tile's int colour is boxed too for
        // the comparison.
        assertEquals(Integer.valueOf(tile.color), stored.cardAccentColor);
        // The persisted text is searched for the colour's decimal form and polled, since the write
        // may land after the navigation.
        MainScreen.await(() -> MainScreen.storedAccounts().contains(String.valueOf(tile.color)));
    }

    /**
     * Checks the view itself before its children and returns the first match, or null when no tile
     * is in the tree, which makes the caller fail on the next call.
     */
    private static SelectableGridItem firstTile(View view) {
        if (view instanceof SelectableGridItem) {
            return (SelectableGridItem) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SelectableGridItem found = firstTile(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
