/*
 * Robolectric tests of the account list screen. Accounts are added through MainScreen.addAccount
 * before MainScreen.start, so the list loads them when it opens. The tests cover showing and
 * copying a TOTP code, the countdown view's observer across detach and reattach, search filtering,
 * revealing a code by tapping the card, and advancing an HOTP counter. Expected codes come from
 * the local hotp and totp helpers, which use the same secret as the added accounts.
 */
package com.welsarix.duomobile.ui.account_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;

import java.nio.ByteBuffer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import accounts.OtpAccount;
import accounts.activation.AccountCreator;
import app.accounts.OneTimePasscode;
import app.accountlist2.AccountCardViewModel;
import app.ui.binding.AccountCardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The first screen lists the stored accounts; a card shows its passcode and copies it. */
@RunWith(RobolectricTestRunner.class)
public class AccountListFragmentTest {

    @Test
    public void cardShowsAndCopiesThePasscodeOfTheStoredAccount() throws Exception {
        // The account is stored before the screen starts, so the first load already contains it.
        OtpAccount account = MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        // allItems holds only card models. With one account its size is 1, even though that card
        // sits at adapter position 2.
        assertEquals(1, list.accountListAdapter.allItems.size());

        // Rows 0 and 1 are the header rows; the card is row 2.
        RecyclerView recycler = list.recycler;
        AccountCardView card = (AccountCardView) recycler.findViewHolderForAdapterPosition(2).itemView;
        AccountCardBinding binding = card.getBinding();
        assertEquals("alice@example.com", binding.accountLabel.getText().toString());

        // The code stays hidden until "show" is tapped.
        AccountCardViewModel model = (AccountCardViewModel) list.accountListAdapter.allItems.get(0);
        assertEquals(OneTimePasscode.HIDDEN, model.secondaryPasscode.getValue());
        // The click is bracketed by two clock reads because a 30 s step may end in between. For
        // example, before = 59999 gives counter 1 and after = 60001 gives counter 2, so either
        // code is accepted.
        long before = System.currentTimeMillis();
        binding.passcodeShowButton.performClick();
        ShadowLooper.idleMainLooper();
        long after = System.currentTimeMillis();
        OneTimePasscode shown = (OneTimePasscode) model.secondaryPasscode.getValue();
        assertEquals(account.pkey, model.getPkey());
        assertTrue(shown.code.equals(totp(before)) || shown.code.equals(totp(after)));
        // The shown code may be split by spaces; with them removed it must equal the generated
        // digits.
        assertEquals(shown.code, binding.passcode.getText().toString().replace(" ", ""));

        // Read before the main looper runs again: the label goes back to "copy" 2 s (wall clock) later.
        binding.passcodeShowButton.performClick();
        // The second click on the same button copies the code that is now shown, and it does so
        // without a looper idle.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The label is held as a boxed resource id. The double cast unboxes it so the integer
        // assertEquals is chosen.
        assertEquals(R.string.passcode_copied_button_label, (int) (Integer) model.buttonLabel.getValue());
        assertEquals(main.host.getString(R.string.passcode_copied_button_label), binding.passcodeShowButton.getText().toString());
    }

    @Test
    public void countdownDetachedAndReattachedObservesOnce() {
        MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        // The countdown view of the first card, at adapter position 2.
        TOTPCountdownTimerView timer = ((AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView)
                .getBinding().totpCountdownTimer;
        ViewGroup parent = (ViewGroup) timer.getParent();
        // The index is kept so the view is reattached in its former place.
        int index = parent.indexOfChild(timer);

        parent.removeView(timer);
        // Detaching the view must remove its observer on the progress events.
        assertFalse(timer.getViewModel().progressEventView.hasObservers());
        parent.addView(timer, index);
        // Reattaching must leave exactly one observer, not a second one added next to an old one.
        assertEquals(1, timer.getViewModel().progressEventView.registry.observers.size());
    }

    @Test
    public void searchShowsOnlyMatchingCards() {
        MainScreen.addAccount("alice@example.com");
        OtpAccount bob = MainScreen.addAccount("bob@example.com");
        MainScreen.addAccount("carol@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        SearchView search = list.binding.accountListSearchView;
        assertEquals(View.VISIBLE, search.getVisibility());

        // The uppercase query still matches a lowercase name, so matching ignores case. Passing
        // false to setQuery filters without submitting.
        search.setQuery("BOB", false);
        // The filtered list is updated later, not by setQuery itself, so the test polls for the
        // result.
        MainScreen.await(() -> list.accountListAdapter.filteredItems.size() == 1);
        assertEquals(bob.pkey, ((AccountCardViewModel) list.accountListAdapter.filteredItems.get(0)).getPkey());

        search.setQuery("nobody", false);
        MainScreen.await(() -> list.accountListAdapter.filteredItems.isEmpty());
        // An empty result must show the no-results container.
        assertEquals(View.VISIBLE, list.binding.containerNoResults.getVisibility());
    }

    @Test
    public void withMoreThanTwoCardsInOneColumnATapRevealsTheCard() {
        MainScreen.addAccount("alice@example.com");
        MainScreen.addAccount("bob@example.com");
        MainScreen.addAccount("carol@example.com");
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        AccountCardViewModel model = (AccountCardViewModel) list.accountListAdapter.allItems.get(0);
        // With three accounts, the card starts in its toggled state with the code hidden.
        assertEquals(Boolean.TRUE, model.toggleState.getValue());
        assertEquals(OneTimePasscode.HIDDEN, model.secondaryPasscode.getValue());

        // Tapping the whole card, not its show button, flips the toggle and produces a 6-digit
        // code.
        list.recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, model.toggleState.getValue());
        assertEquals(6, ((OneTimePasscode) model.secondaryPasscode.getValue()).code.length());
    }

    @Test
    public void hotpCardOffersTheNextCodeAfterShow() throws Exception {
        AccountCreator creator = (AccountCreator) MainScreen.component().accountCreator$delegate.getValue();
        // An HOTP account whose counter starts at 5.
        creator.addFromActivationUrl("otpauth://hotp/GitHub:bob?secret=" + MainScreen.SECRET + "&issuer=GitHub&counter=5", null);
        MainScreen main = MainScreen.start();
        AccountListFragment list = (AccountListFragment) main.current();
        AccountCardView card = (AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView;
        card.getBinding().passcodeShowButton.performClick();
        // The counter is saved and the list refreshed; the card still offers the next code.
        MainScreen.await(() -> MainScreen.storedAccounts().contains("\"counter\": 6"));
        // The view holder is fetched again because refreshing the list may rebind or replace the
        // card's view.
        card = (AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(hotp(5), card.getBinding().passcode.getText().toString().replace(" ", ""));
        // After a code is shown, the refresh button stays available for the next counter value.
        assertTrue(card.getBinding().refreshPasscodeButton.isShown());

        card.getBinding().refreshPasscodeButton.performClick();
        ShadowLooper.idleMainLooper();
        card = (AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView;
        // The refresh produces the code for counter 6, the value that was saved.
        assertEquals(hotp(6), card.getBinding().passcode.getText().toString().replace(" ", ""));
        assertTrue(card.getBinding().refreshPasscodeButton.isShown());
    }

    /** RFC 6238 (SHA-1, 30 s, 6 digits) of MainScreen.SECRET at the given time. */
    private static String totp(long millis) throws Exception {
        // One counter step per 30 s of wall time; for example, 95000 ms gives counter 3.
        return hotp(millis / 30000L);
    }

    /** RFC 4226 (SHA-1, 6 digits) of MainScreen.SECRET at the given counter. */
    private static String hotp(long counter) throws Exception {
        byte[] key = {0x48, 0x65, 0x6c, 0x6c, 0x6f, 0x21, (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef};
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        // The counter is written as 8 big-endian bytes, ByteBuffer's default order.
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        // HMAC-SHA1 yields 20 bytes. The low 4 bits of the last byte pick an offset from 0 to 15,
        // so offset + 3 stays within the array.
        int offset = hash[19] & 0xf;
        // The top bit is masked off so the 31-bit value is never negative.
        int bin = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        // The value is reduced modulo one million and zero-padded; 1234, for example, becomes
        // "001234".
        return String.format("%06d", bin % 1000000);
    }
}
