/*
 * Covers the edit account screen, first by renaming an account reached from its card menu, then by
 * arriving through an otpauth link. The second test carries the new account from the link through
 * the backup prompt, its dialog, the linked step and the disclosure to the account list. Each step
 * idles or awaits the main looper before reading the current destination.
 */
package com.welsarix.duomobile.ui.edit_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.enrollment.EnrollmentStepFragment;
import com.welsarix.duomobile.ui.router.DeepLinkRouterActivity;

import accounts.OtpAccount;
import app.accountlist.AccountCardView3;
import app.account.store.AccountsRepository;
import app.editaccount.EditAccountViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
        // The provider, keyed on the fragment as owner, returns the view model the screen itself
        // uses, so calls made here act on the live screen.
        EditAccountViewModel model = new ViewModelProvider(edit).get(EditAccountViewModel.class);
        AccountsRepository accounts = MainScreen.component().getAccountsRepository();

        // A whitespace-only name is refused: pendingEventsState turns true and the stored label
        // keeps its original value.
        model.saveAccountName("   ");
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, model.pendingEventsState.getValue());
        assertEquals("alice@example.com", accounts.getAccount(account.pkey).getLabel());

        // The name is trimmed before it is stored, so " Work " is saved as "Work" and the screen
        // moves on.
        model.saveAccountName(" Work ");
        // Saved, the screen goes on (for a third-party account without backups: the backup prompt).
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() != R.id.nav_edit_account);
        assertEquals("Work", accounts.getAccount(account.pkey).getLabel());
        // The persisted accounts text is polled for the quoted label, since the write may come
        // after navigation.
        MainScreen.await(() -> MainScreen.storedAccounts().contains("\"Work\""));
    }

    @Test
    public void linkOfAnIssuerWithoutBundledLogoIsNamedAndListed() {
        // A fresh install, on its welcome screen.
        MainScreen main = MainScreen.start();
        // The user opens the link; the running main activity gets it from the router.
        main.controller.pause();
        // The router activity receives the link and starts the main activity. That started intent
        // is taken from the application's queue and delivered to the paused main activity as a new
        // intent.
        Robolectric.buildActivity(DeepLinkRouterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("otpauth://totp/Acme%20Corp:ann?secret=" + MainScreen.SECRET + "&issuer=Acme%20Corp"))).setup();
        main.controller.newIntent(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).resume();
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_edit_account);
        EditAccountFragment edit = (EditAccountFragment) main.current();
        AccountCardView3 card = (AccountCardView3) edit.requireView().findViewById(R.id.account_card);
        // The issuer has no bundled logo, yet the card still shows a drawable.
        assertNotNull(card.getCustomerLogo().getDrawable());

        card.getBinding().saveAccountButton.performClick();
        // The first third-party account of a fresh install: the backup prompt, left with "don't back up".
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.backup_set_up_drive_instructions_destination);
        // "Don't back up" opens a confirmation dialog, whose positive button is tapped next.
        main.current().requireView().findViewById(R.id.dont_backup).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ((DialogFragment) main.current()).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Then its "account linked" step and the analytics disclosure of a first account.
        ((EnrollmentStepFragment) main.current()).getPresenter().onButton1Click();
        ShadowLooper.idleMainLooper();
        main.current().requireView().findViewById(R.id.continue_button).performClick();
        ShadowLooper.idleMainLooper();
        AccountListFragment list = (AccountListFragment) main.current();
        // With one account, its card sits at position 2, and its label is the account part "ann",
        // not the issuer-prefixed text from the link.
        AccountCardView listed = (AccountCardView) list.recycler.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("ann", listed.getBinding().accountLabel.getText().toString());
        assertNotNull(listed.getCustomerLogo().getDrawable());
    }
}
