package com.welsarix.duomobile.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.ViewModelProvider;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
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

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import accounts.DuoAccount;
import app.account.store.AccountRepository;
import app.accountlist.AccountCardView3;
import app.addaccount.scan.AddAccountViewModel;
import app.di.FeatureFlags;
import app.ui.account.ActionGoToEnterActivationCode;
import duoservice.DuoService;
import duoservice.Store;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Activating a Duo account with the activation code the service issued (the stand-in's, with its host
 * and port): from the link the service sent, or typed on the activation screen, the device is activated
 * at the service with a new key, the account is stored and the account list shows it. A code the
 * service doesn't know (here: expired) is refused with the activation-code error and stores nothing; the
 * error's help button opens the help page the organisation has for it.
 * Named, the first Duo account goes on to its "account linked" step, whose practice has the user deny
 * and then approve a practice request before both it and "skip" go on to the next step; notifications
 * allowed there, enrollment goes on to the analytics disclosure, and past it once the user turned analytics
 * off and closed the dialog that says so. What the organisation set at the service comes with the account:
 * its logo and colour on the card (a changed logo with the next account info), a "Duo Admin" card for its
 * administrators (whose reconnect, once the account moved to another phone, is the admin one), time-based codes.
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

    @Test
    public void organisationsLogoAndColourAreOnTheCardAndAChangedLogoComesWithTheNextInfo() throws Exception {
        Path first = logo(0xCC0000);
        duo.organisation("logo", first.toString(), "card_accent_color", "#1E88E5");
        DuoAccount account = duo.activate("frank");
        assertEquals(md5(first), account.logoMd5);

        AccountCardView card = card(MainScreen.start());
        assertEquals(Color.parseColor("#1E88E5"), ((ColorDrawable) card.getBinding().colorBar.getBackground().getCurrent()).getColor());

        Path second = logo(0x00CC00);
        duo.organisation("logo", second.toString());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ((AccountRepository) MainScreen.component().getAccountsRepository()).updateAccountFromInfo(account, null, continuation));
        assertEquals(md5(second), account.logoMd5);
        assertTrue(MainScreen.storedAccounts().contains(md5(second)));
    }

    @Test
    public void organisationsAdministratorGetsADuoAdminCardAndTheAdminReconnect() {
        duo.organisation("admins", "grace");
        DuoAccount account = duo.activate("grace", true);
        FeatureFlags features = MainScreen.component().baseComponent.getKeyStore();
        features.repository.setOverride(features.autoRestore.name, true);
        features.repository.setOverride(features.autoRestoreForAllAkeys.name, true);

        assertTrue(account.isAdmin);
        Object unchecked = MainScreen.component().getInstantRestoreManager().restoredAccounts;
        MainScreen main = MainScreen.start();
        assertTrue(text(card(main)).contains(main.controller.get().getString(R.string.duo_admin_acct_label, "Acme")));

        // Restored on another phone, and moved there by the user ("yes" on the revoke check): the card
        // offers to reconnect it, which for an administrator is the admin reconnect screen.
        // The app has taken the start check's answer when its list of restored accounts is new; the
        // start's second enrollment, answered later, would clear the revocation.
        MainScreen.await(() -> requests("instant_restore_enroll") > 1 && requests("instant_restore_revoke") > 0
                && MainScreen.component().getInstantRestoreManager().restoredAccounts != unchecked);
        duo.store.update(state -> state.devices.get(account.pkey).instantRestoreRevokedAt = System.currentTimeMillis());
        main.controller.pause().resume();
        NavHostFragment push = (NavHostFragment) main.controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment);
        MainScreen.await(() -> push.getNavController().getCurrentDestination() != null
                && push.getNavController().getCurrentDestination().getId() == R.id.revoke_reactivation_destination);
        List<Fragment> shown = push.getChildFragmentManager().getFragments();
        assertTrue(MainScreen.tap(shown.get(shown.size() - 1).requireView(), main.controller.get().getString(R.string.revoke_reactivation_yes)));
        MainScreen.await(() -> account.hasNoOtpGenerator() && card(main).getBinding().reconnectButton.isShown());
        card(main).getBinding().reconnectButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.reconnect_admin_account_destination, main.nav.getCurrentDestination().getId());
    }

    private long requests(String path) {
        try {
            return duo.store.requests().stream().filter(r -> r.contains(path)).count();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void timeBasedAccountShowsTheRfc6238CodeOfTheServicesSecret() throws Exception {
        duo.organisation("use_totp", "true");
        DuoAccount account = duo.activate("heidi");
        byte[] secret = duo.store.read().devices.get(account.pkey).hotpSecret.getBytes(StandardCharsets.UTF_8);

        AccountCardView card = card(MainScreen.start());
        long before = System.currentTimeMillis();
        card.getBinding().passcodeShowButton.performClick();
        ShadowLooper.idleMainLooper();
        long after = System.currentTimeMillis();
        String shown = card.getBinding().passcode.getText().toString().replace(" ", "");
        assertTrue(shown, shown.equals(totp(secret, before)) || shown.equals(totp(secret, after)));
    }

    /** The account list's first card. */
    private static AccountCardView card(MainScreen main) {
        return (AccountCardView) ((AccountListFragment) main.current()).recycler.findViewHolderForAdapterPosition(2).itemView;
    }

    /** An 8 x 8 PNG of one colour, as an organisation's logo file. */
    private static Path logo(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        Path file = Files.createTempFile("logo", ".png");
        ImageIO.write(image, "png", file.toFile());
        return file;
    }

    private static String md5(Path file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** RFC 6238 (SHA-1, 30 s, 6 digits) of the key at the given time. */
    private static String totp(byte[] key, long millis) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30000L).array());
        int offset = hash[19] & 0xf;
        int bin = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        return String.format("%06d", bin % 1000000);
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
