/*
 * Exercises account transfer through the Compose semantics tree instead of view ids: nodes()
 * collects the semantics nodes under a view, texts() reads the strings they show, and tap() fires
 * the nearest click action. Each test reaches AccountTransferFragment and taps "Receive accounts".
 * It then waits on the AccountTransferReceiver view model's state flow for the QR code stage and
 * hands that content to SendingPhone. Finally it waits for the received or failed stage and checks
 * the shown text and the accounts repository, with app start, waiting and the component coming
 * from MainScreen.
 */
package com.welsarix.duomobile.restore.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.lifecycle.ViewModelProvider;

import accounts.OtpAccount;
import accounts.ThirdPartyAccount;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import transfer.SendingPhone;
import unnamed.AccountTransferReceiver;
import unnamed.FailedStage;
import unnamed.QrCodeStage;
import unnamed.ReceivedStage;
import unnamed.TransferredAccount;

/**
 * Account transfer from the drawer: the receiving phone shows a QR code, the old phone (the
 * stand-in SendingPhone) scans it and hands its accounts over, and this phone stores them and says
 * how many it received; an account already here with the same key is kept as it is. Accounts
 * sealed with a key other than the code's are not taken in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTransferTest {

    @Test
    public void accountsHandedOverFromTheOldPhoneAreStored() {
        // Added before start, so its key already exists when the third handed-over account reuses
        // it.
        OtpAccount existing = MainScreen.addAccount("kept@example.com");
        MainScreen screen = MainScreen.start();
        // Turned on while the app runs, as the overrides screen turns it on; the drawer follows.
        MainScreen.component().getFeatures().accountTransfer.repository.setOverride("accountTransfer", true);
        // The drawer must be open, with the looper idled, before its composed rows can be tapped.
        screen.controller.get().getBinding().drawerLayout.open();
        ShadowLooper.idleMainLooper();

        tap(screen.controller.get().findViewById(R.id.compose_nav_drawer_view), "Account Transfer");
        // After the tap, the drawer navigation is expected to have shown the transfer fragment.
        AccountTransferFragment fragment = (AccountTransferFragment) screen.current();
        tap(fragment.requireView(), "Receive accounts");
        // Scoped to the fragment, so this returns the receiver the fragment itself uses.
        AccountTransferReceiver receiver = new ViewModelProvider(fragment).get(AccountTransferReceiver.class);
        // Waiting is needed because the QR code stage is reached asynchronously.
        MainScreen.await(() -> receiver.getStateFlow().getValue() instanceof QrCodeStage);
        assertTrue(texts(fragment.requireView()).contains("Scan this QR code on the sending device"));

        List<TransferredAccount> oldPhone = new ArrayList<>();
        // The last argument is null here and 5 in the next entry; the checks below expect them
        // stored as TOTP and HOTP.
        oldPhone.add(new TransferredAccount.ThirdPartyAccount("pkey-totp", "alice@example.com", MainScreen.SECRET, "DROPBOX", null));
        oldPhone.add(new TransferredAccount.ThirdPartyAccount("pkey-hotp", "bob@example.com", MainScreen.SECRET, "OTHER", 5L));
        // Same key as the existing account but a different name; the checks below expect the old
        // account to be kept unchanged.
        oldPhone.add(new TransferredAccount.ThirdPartyAccount(existing.pkey, "replaced@example.com", MainScreen.SECRET, "GITHUB", null));
        new SendingPhone(oldPhone).scan(((QrCodeStage) receiver.getStateFlow().getValue()).content);

        MainScreen.await(() -> receiver.getStateFlow().getValue() instanceof ReceivedStage);
        // The count includes the kept account: three were handed over.
        assertTrue(texts(fragment.requireView()).contains("Received 3 accounts"));
        ThirdPartyAccount totp = (ThirdPartyAccount) MainScreen.component().getAccountsRepository().getAccount("pkey-totp");
        assertEquals("alice@example.com", totp.customName);
        // The label "DROPBOX" is expected to show as "Dropbox", while "OTHER" stays as it came.
        assertEquals("Dropbox", totp.serviceTypeLabel.value);
        assertTrue(totp.isTotpGenerator());
        ThirdPartyAccount hotp = (ThirdPartyAccount) MainScreen.component().getAccountsRepository().getAccount("pkey-hotp");
        assertTrue(hotp.isHotpGenerator());
        assertEquals("OTHER", hotp.serviceTypeLabel.value);
        assertEquals("kept@example.com", MainScreen.component().getAccountsRepository().getAccount(existing.pkey).name);
        // Checks the persisted accounts, not only the repository.
        assertTrue(MainScreen.storedAccounts().contains("bob@example.com"));

        tap(fragment.requireView(), "Done");
        assertEquals(R.id.nav_accounts, screen.nav.getCurrentDestination().getId());
    }

    @Test
    public void accountsSealedWithAnotherKeyAreNotTakenIn() {
        MainScreen screen = MainScreen.start();
        // Navigates straight to the transfer screen, without the drawer or the feature override.
        AccountTransferFragment fragment = (AccountTransferFragment) screen.show(R.id.account_transfer_navigation, null);
        tap(fragment.requireView(), "Receive accounts");
        AccountTransferReceiver receiver = new ViewModelProvider(fragment).get(AccountTransferReceiver.class);
        MainScreen.await(() -> receiver.getStateFlow().getValue() instanceof QrCodeStage);
        String qrCode = ((QrCodeStage) receiver.getStateFlow().getValue()).content;

        List<TransferredAccount> oldPhone = new ArrayList<>();
        oldPhone.add(new TransferredAccount.ThirdPartyAccount("pkey-other", "eve@example.com", MainScreen.SECRET, "GITHUB", null));
        // Replaces the encodedKey value in the QR content with 43 'A's, so the sender seals with a
        // key this phone does not hold; \s* allows spacing after the colon.
        new SendingPhone(oldPhone).scan(qrCode.replaceAll("\"encodedKey\":\\s*\"[^\"]*\"", "\"encodedKey\": \"" + "A".repeat(43) + "\""));

        MainScreen.await(() -> receiver.getStateFlow().getValue() instanceof FailedStage);
        assertTrue(texts(fragment.requireView()).contains("Decryption failed"));
        assertNull(MainScreen.component().getAccountsRepository().getAccount("pkey-other"));
    }

    /** The texts the Compose content under this view shows. */
    public static List<String> texts(View view) {
        // Each node's Text property is a list; every entry is added, and nodes without text are
        // skipped.
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(view)) {
            List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) for (Object t : text) out.add(t.toString());
        }
        return out;
    }

    /** Clicks the row or button that shows this text, as a tap does. */
    @SuppressWarnings("unchecked")
    public static void tap(View view, String text) {
        for (SemanticsNode node : nodes(view)) {
            List<?> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            // The match is a substring test on the list's toString, such as "[Done]", so any text
            // containing the argument matches.
            if (shown == null || !shown.toString().contains(text)) continue;
            // Text nodes often carry no click action themselves, so the walk climbs parents to the
            // nearest clickable one.
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                AccessibilityAction<Function0<Boolean>> click = n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                if (click != null) {
                    click.getAction().invoke();
                    // Idles the main looper so navigation and state changes from the click take
                    // effect before the caller checks.
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        // Lists every shown text to make the failure readable.
        throw new AssertionError("Nothing to tap shows " + text + ": " + texts(view));
    }

    /**
     * A Compose root is read through its semantics owner and its child views are not visited.
     * Other view groups recurse into their children, and plain views add nothing. The unmerged
     * root keeps each text on its own node.
     */
    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static void walk(SemanticsNode node, List<SemanticsNode> out) {
        // Pre-order: a parent comes before its children, so tap() meets nodes in tree order.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }
}
