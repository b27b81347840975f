package com.welsarix.duomobile.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import accounts.DuoAccount;
import app.accountlist.AccountCardView3;
import app.addaccount.scan.AddAccountViewModel;
import app.ui.account.ActionGoToEnterActivationCode;
import duoservice.DuoService;
import duoservice.Store;

/**
 * Activating a Duo account with the activation code the service issued (the stand-in's, with its host
 * and port): from the link the service sent, or typed on the activation screen, the device is activated
 * at the service with a new key, the account is stored and the account list shows it. A code the
 * service doesn't know (here: expired) is refused with the activation-code error and stores nothing; the
 * error's help button opens the help page the organisation has for it.
 * Named, the first Duo account goes on to its "account linked" step, whose practice has the user deny
 * and then approve a practice request before both it and "skip" go on to the next step; notifications
 * allowed there, enrollment goes on to the analytics disclosure, and past it once the user turned analytics
 * off and closed the dialog that says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoActivationTest {
    private DuoServiceStandIn duo;

    @Before
    public void startService() {
        duo = DuoServiceStandIn.start();
    }

    @After
    public void stopService() {
        duo.stop();
    }

    @Test
    public void activationLinkAddsTheAccountToTheList() {
        MainScreen main = MainScreen.start(route("duo:" + duo.code("alice")));

        assertActivatedAndListed(main, "alice");
    }

    @Test
    public void typedActivationCodeAddsTheAccountToTheList() {
        MainScreen main = MainScreen.start();
        main.nav.navigate(new ActionGoToEnterActivationCode(new AddAccountListItem.Duo("Duo", null, true, R.drawable.add_account_duo_by_cisco)));
        ShadowLooper.idleMainLooper();
        AddAccountActivationFragment screen = (AddAccountActivationFragment) main.current();
        new ViewModelProvider(screen).get(AddAccountViewModel.class).submit(duo.code("bob"));

        assertActivatedAndListed(main, "bob");
    }

    @Test
    public void namingTheFirstDuoAccountGoesOnToItsLinkedStepAndSkipGoesOn() {
        MainScreen main = linkedStep("dave");

        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.enrollment_linked_button_2_label)));
        assertEquals(R.id.enrollment_notification_permission_destination, main.nav.getCurrentDestination().getId());

        // The user allows notifications in the system's dialog: enrollment goes on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        main.current().requireView().findViewById(R.id.allow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.analytics_disclosure_destination, main.nav.getCurrentDestination().getId());

        // Analytics turned off there, closing the dialog that says so goes on as well.
        main.current().requireView().findViewById(R.id.turn_off_button).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ((DialogFragment) main.current()).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.enrollment_almost_there_destination, main.nav.getCurrentDestination().getId());
    }

    @Test
    public void linkedStepsPracticeDeniesThenApprovesARequestAndGoesOn() {
        MainScreen main = linkedStep("erin");

        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.enrollment_linked_button_1_label)));
        practice(main, R.string.enrollment_practice_deny_hint, R.id.transaction_deny_button);
        assertEquals(R.id.practice_deny_success_destination, main.nav.getCurrentDestination().getId());
        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.enrollment_practice_deny_success_button_1_label)));
        practice(main, R.string.enrollment_practice_approve_hint, R.id.transaction_approve_button);
        assertEquals(R.id.practice_approve_success_destination, main.nav.getCurrentDestination().getId());
        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.done_keyboard_action_label)));
        assertEquals(R.id.enrollment_notification_permission_destination, main.nav.getCurrentDestination().getId());
    }

    /** The first Duo account activated from its link and named: on its "account linked" step. */
    private MainScreen linkedStep(String user) {
        MainScreen main = MainScreen.start(route("duo:" + duo.code(user)));
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_edit_account);

        ((AccountCardView3) main.current().requireView().findViewById(R.id.account_card)).getBinding().saveAccountButton.performClick();
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() != R.id.nav_edit_account);
        assertEquals(R.id.enrollment_duo_account_linked_destination, main.nav.getCurrentDestination().getId());
        return main;
    }

    /** On the practice request that shows this hint, taps this button. */
    private static void practice(MainScreen main, int hint, int button) {
        assertEquals(R.id.enrollment_practice_destination, main.nav.getCurrentDestination().getId());
        View screen = main.current().requireView();
        assertEquals(main.controller.get().getString(hint), ((TextView) screen.findViewById(R.id.practice_hint)).getText().toString());
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void expiredCodeIsRefusedAndNothingIsStored() {
        duo.organisation("help_url_40403", "https://help.acme.example/activation", "help_text_40403", "Get a new code");
        String code = DuoService.newCode(duo.store, duo.service.address(), "carol", "Acme", -1);

        MainScreen main = MainScreen.start(route("duo:" + code));
        MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.error_message_dialog_destination);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains(main.controller.get().getString(R.string.ERROR_ACTIVATION_CODE_TITLE)));
        assertTrue(MainScreen.component().getAccountsRepository().getAccounts().isEmpty());
        assertTrue(duo.store.read().devices.isEmpty());
        assertNull(duo.store.read().codes.get(code.substring(0, code.indexOf('-'))).activatedPkey);

        TextView helpButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Get a new code", helpButton.getText().toString());
        helpButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent help = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://help.acme.example/activation", help.getDataString());
    }

    /** The account went through activation at the service, and the account list shows it. */
    private void assertActivatedAndListed(MainScreen main, String user) {
        MainScreen.await(() -> MainScreen.component().getAccountsRepository().getAccounts().size() == 1);
        DuoAccount account = (DuoAccount) MainScreen.component().getAccountsRepository().getAccounts().get(0);
        Store.Device device = duo.store.read().devices.get(account.pkey);
        assertNotNull(device);
        assertEquals(user, device.user);
        assertEquals(device.akey, account.pushKey);
        assertEquals(duo.service.address(), account.pushHost);
        assertTrue(MainScreen.storedAccounts().contains(account.pkey));

        MainScreen list = MainScreen.start();
        AccountListFragment accounts = (AccountListFragment) list.current();
        assertEquals(1, accounts.accountListAdapter.allItems.size());
        assertTrue(text(accounts.recycler.findViewHolderForAdapterPosition(2).itemView).contains("Acme"));
    }

    /** Opens the link as the platform does and returns the intent the router started. */
    private static Intent route(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setClassName(RuntimeEnvironment.getApplication(), DeepLinkRouterActivity.class.getName());
        Robolectric.buildActivity(DeepLinkRouterActivity.class, view).setup();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
