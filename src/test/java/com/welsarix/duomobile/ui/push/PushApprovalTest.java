/*
 * Each test starts the test service, activates a user, queues a login request or alert there,
 * delivers it, and opens the main activity from the resulting notification or a copied inline-auth
 * link. It then drives the approval screen through its binding and reads back the transaction
 * status the service stored. Most tests wait for screens with PushScreen.idleUntil, because
 * fetching the request and sending the answer finish asynchronously. Organisation settings are
 * applied with duo.organisation before the request is queued, and the service is stopped in
 * finally.
 */
package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import accounts.DuoAccount;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.welsarix.duomobile.ui.push.dialog.PushClientResponseErrorDialogFragment;
import duoservice.DuoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Approving a login request on its approval screen: the screen shows the request once the app has
 * fetched it from the Duo service, the approval is sent there (claiming no biometric step), and the
 * user's first approval ends on the congrats screen. A request that asks for the phone's second factor is approved only once the
 * user has passed the biometric prompt. An approval from a phone that fails the organisation's
 * policy is refused, and the screen shows the service's remedy. An inline auth from a login page in a web view, approved,
 * sends the user back to that page's app. Approving a request answered elsewhere meanwhile ends on the
 * service's error, whose help button opens the help page the organisation has for it. A request
 * still waiting behind one that was tapped over it and approved opens as soon as that one's flow ends. An inline
 * auth link copied while the push screen still shows the last answer opens its login request there.
 */
@RunWith(RobolectricTestRunner.class)
public class PushApprovalTest {
    /**
     * Approving the request is the only action taken; the test checks where the flow ends and what
     * the service stored.
     */
    @Test
    public void firstApprovalEndsOnTheCongratsScreen() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("alice");
            Map<String, String> push = duo.loginRequest(account, null);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            // The content intent of the posted notification opens the main activity, as a tap on
            // it would.
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            // The push window only becomes visible once the request has been fetched, so tapping
            // approve earlier would act on an empty screen.
            PushScreen.idleUntil(() -> check.getBinding().pushWindow.getVisibility() == View.VISIBLE);

            check.getBinding().transactionApproveButton.performClick();
            // This is the first approval the account has made, which is why the flow ends on the
            // congrats screen rather than returning to rest.
            PushScreen.idleUntil(() -> screen.destination() == R.id.congrats_first_push_destination);

            assertEquals(R.id.congrats_first_push_destination, screen.destination());
            assertEquals("approve", duo.store.read().transactions.get(urgid).status);
            // No biometric step was asked, so none is claimed.
            assertEquals("false", duo.store.read().transactions.get(urgid).answer.get("touchid"));
        } finally {
            duo.stop();
        }
    }

    @Test
    public void requestTimeShowsItsOwnMinute() {
        // The default ICU zone is saved and set to UTC so the clock label's minute doesn't depend
        // on the machine running the test; finally restores it.
        android.icu.util.TimeZone zone = android.icu.util.TimeZone.getDefault();
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("UTC"));
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("alice");
            Map<String, String> push = duo.loginRequest(account, null);
            String urgid = push.get("urgid");
            // 22:14:23 UTC; as a float it is 1700000000, 22:13:20.
            duo.store.update(state -> state.transactions.get(urgid).time = 1700000063L);
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            TextView time = check.getBinding().checkPushInfo.pushinfoClockLabel;
            PushScreen.idleUntil(() -> time.getText().length() > 0);

            // Seconds 1700000063 in UTC are 22:14:23, so ":14" passes only if the label used the
            // exact value and not one rounded to 22:13.
            assertTrue(time.getText().toString(), time.getText().toString().contains(":14"));
        } finally {
            duo.stop();
            android.icu.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void firstRequestStillWaitingOpensOnceTheSecondTappedOverItIsApproved() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("alice");
            Map<String, String> first = duo.loginRequest(account, null);
            DuoServiceStandIn.deliver(first);
            PushScreen screen = PushScreen.open(PushScreen.notification(first.get("urgid")).contentIntent);
            // The first request must be fully shown before the second arrives, otherwise this
            // would not test one tapped over the other.
            PushScreen.idleUntil(() -> showing(screen, first.get("urgid")));
            // The second request's notification is tapped while the first shows.
            Map<String, String> second = duo.loginRequest(account, null);
            DuoServiceStandIn.deliver(second);
            // The second notification's saved intent is delivered to the running activity between
            // pause and resume, as a tap would deliver it while the app is open.
            screen.controller.pause().newIntent(Shadows.shadowOf(PushScreen.notification(second.get("urgid")).contentIntent).getSavedIntent()).resume();
            PushScreen.idleUntil(() -> showing(screen, second.get("urgid")));

            ((CheckPushFragment) screen.shown(false)).getBinding().transactionApproveButton.performClick();
            PushScreen.idleUntil(() -> screen.destination() == R.id.congrats_first_push_destination);
            // OK on the congrats screen ends the second request's flow, which is what lets the
            // still-waiting first request come back.
            screen.tap(screen.controller.get().getString(R.string.dialog_OK));
            // Well within the periodic refresh, with the app left open.
            PushScreen.idleUntil(() -> showing(screen, first.get("urgid")));

            // Only the second request is approved; the first is still unanswered and is shown
            // again.
            assertEquals("approve", duo.store.read().transactions.get(second.get("urgid")).status);
            assertTrue(showing(screen, first.get("urgid")));
        } finally {
            duo.stop();
        }
    }

    /** The approval screen shows this request. */
    private static boolean showing(PushScreen screen, String urgid) {
        // All three checks are needed: the approval screen can exist before its window is visible,
        // and it can still show the other request.
        return screen.shown(false) instanceof CheckPushFragment
                && ((CheckPushFragment) screen.shown(false)).getBinding().pushWindow.getVisibility() == View.VISIBLE
                && urgid.equals(((CheckPushFragment) screen.shown(false)).getViewModel().pushTransaction.getUrgId());
    }

    @Test
    public void approvalFromAPhoneTheOrganisationsPolicyRefusesShowsTheRemedy() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            // The organisation requires a screen lock, which this phone doesn't have.
            duo.organisation("remediation_require_screen_lock", "true");
            DuoAccount account = duo.activate("erin");
            Map<String, String> push = duo.loginRequest(account, null);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            PushScreen.idleUntil(() -> check.getBinding().pushWindow.getVisibility() == View.VISIBLE);

            check.getBinding().transactionApproveButton.performClick();
            // The approval tap produces no congrats screen; the service refuses and the flow moves
            // to the remedy screen.
            PushScreen.idleUntil(() -> screen.destination() == R.id.push_remediation_destination);

            assertEquals(R.id.push_remediation_destination, screen.destination());
            // The status the service stored is remediation, not approve, so the refusal happened
            // on the service.
            assertEquals("remediation", duo.store.read().transactions.get(urgid).status);
            // The remedy is read from the latest dialog's message view, which carries the
            // service's text about the screen lock.
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("screen lock"));
        } finally {
            duo.stop();
        }
    }

    @Test
    public void secondFactorRequestIsApprovedThroughTheBiometricPrompt() {
        Context app = RuntimeEnvironment.getApplication();
        // A secure keyguard and a biometric manager that can authenticate are both set, so the app
        // can show the prompt.
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("carol");
            // This request is queued through queuePush rather than loginRequest, so its options
            // can be set; the prompt that follows the approve tap shows it asks for the biometric
            // step.
            Map<String, String> push = DuoService.queuePush(duo.store, account.pkey, "Acme VPN", "192.0.2.10", "Anytown", null, true, false, 300);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            PushScreen.idleUntil(() -> check.getBinding().pushWindow.getVisibility() == View.VISIBLE);

            check.getBinding().transactionApproveButton.performClick();
            PushScreen.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            // While the prompt is up, nothing has been sent, so the service still has the request
            // as pending.
            assertEquals("pending", duo.store.read().transactions.get(urgid).status);
            // Passing the prompt is what lets the approval go out, and the flow then ends as a
            // plain approval would.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            PushScreen.idleUntil(() -> screen.destination() == R.id.congrats_first_push_destination);

            assertEquals(R.id.congrats_first_push_destination, screen.destination());
            assertEquals("approve", duo.store.read().transactions.get(urgid).status);
        } finally {
            duo.stop();
        }
    }

    @Test
    public void approvingARequestAnsweredElsewhereShowsTheErrorWithItsHelpPage() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            // The help link and its button text are configured for one error code, and the dialog
            // must show exactly these values.
            duo.organisation("help_url_40402", "https://help.acme.example/requests", "help_text_40402", "Why?");
            DuoAccount account = duo.activate("erin");
            Map<String, String> push = duo.loginRequest(account, null);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            PushScreen.idleUntil(() -> check.getBinding().pushWindow.getVisibility() == View.VISIBLE);
            // The request is answered elsewhere (another of the user's phones) while it is on screen.
            duo.store.update(state -> state.transactions.get(urgid).status = "deny");

            // The screen still holds the request it fetched earlier, so the tap sends an approval
            // for a request the service already has as denied.
            check.getBinding().transactionApproveButton.performClick();
            PushScreen.idleUntil(() -> screen.shown(true) instanceof PushClientResponseErrorDialogFragment);
            AlertDialog dialog = (AlertDialog) ((PushClientResponseErrorDialogFragment) screen.shown(true)).requireDialog();
            // The neutral button takes its label from the configured help text.
            assertEquals("Why?", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            // Idling after the click lets the help page's intent get started before it is read.
            PushScreen.idle();

            // The help page opens as a VIEW intent on the configured URL.
            Intent help = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, help.getAction());
            assertEquals("https://help.acme.example/requests", help.getDataString());
        } finally {
            duo.stop();
        }
    }

    @Test
    public void inlineAuthLinkCopiedWhileTheLastAnswersScreenIsUpOpensItsLoginRequest() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // An empty Bundle gives a phone without managed configuration, so the trusted-endpoint
            // check has nothing to match.
            Shadows.shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
            DuoAccount account = duo.activate("erin");
            // A security alert answered "Yes, it was me": its "Change confirmed" screen stays up.
            Map<String, String> alert = DuoService.queueAlert(duo.store, account.pkey, "new_auth_device", "Pixel 9", "phone", "192.0.2.20", "Anytown", false, 3600);
            DuoServiceStandIn.deliver(alert);
            PushScreen screen = PushScreen.open(PushScreen.notification(alert.get("deviceChangeNotiId")).contentIntent);
            PushScreen.idleUntil(() -> screen.destination() == R.id.auth_factor_change_details_destination);
            assertTrue(MainScreen.tap(screen.controller.get().findViewById(R.id.alert_window), app.getString(R.string.security_alert_was_me)));
            PushScreen.idleUntil(() -> screen.destination() == R.id.auth_factor_change_response_destination);

            String link = DuoService.queueInlineAuth(duo.store, duo.service.address(), account.pkey, "Acme VPN", "192.0.2.10", "Anytown", 300);
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // The link is copied as plain text with an empty label; only its text matters.
            clipboard.setPrimaryClip(ClipData.newPlainText("", link));
            // Robolectric doesn't stamp the copy, so the clip's timestamp is set to now by
            // reflection.
            ReflectionHelpers.callInstanceMethod(clipboard.getPrimaryClipDescription(), "setTimestamp",
                    ReflectionHelpers.ClassParameter.from(long.class, System.currentTimeMillis()));
            // The only trigger after the copy is a window focus change, which is what leads the
            // activity to read the clipboard here.
            screen.controller.windowFocusChanged(true);
            PushScreen.idleUntil(() -> screen.shown(false) instanceof CheckPushFragment
                    && ((CheckPushFragment) screen.shown(false)).getBinding().pushWindow.getVisibility() == View.VISIBLE);
            ((CheckPushFragment) screen.shown(false)).getBinding().transactionApproveButton.performClick();
            // With one inline auth queued, the first transaction in the store is the one just
            // approved.
            PushScreen.idleUntil(() -> "approve".equals(duo.store.read().transactions.values().iterator().next().status));

            assertEquals("approve", duo.store.read().transactions.values().iterator().next().status);
        } finally {
            duo.stop();
        }
    }

    @Test
    public void approvedInlineAuthFromAWebPageShowsTheWayBackToIt() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("dave");
            String link = DuoService.queueInlineAuth(duo.store, duo.service.address(), account.pkey, "Acme VPN", "192.0.2.10", "Anytown", 300);
            // The login page copies its link for the app; the system stamps the copy with the wall clock.
            Context app = RuntimeEnvironment.getApplication();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("", link));
            ReflectionHelpers.callInstanceMethod(clipboard.getPrimaryClipDescription(), "setTimestamp",
                    ReflectionHelpers.ClassParameter.from(long.class, System.currentTimeMillis()));
            // A phone without managed app configuration has empty restrictions (Robolectric's are null).
            Shadows.shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
            // The main activity here is started without an intent from a notification; the login
            // request reaches it only through the copied link.
            PushScreen screen = PushScreen.start();
            NavController main = ((NavHostFragment) screen.controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_main_fragment)).getNavController();
            // Every destination of the main host is recorded, because the inline-auth screen can
            // come and go before the test looks.
            List<Integer> shown = new ArrayList<>();
            // The listener is added before focus is given, so no destination change is missed.
            main.addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getId()));

            screen.controller.windowFocusChanged(true);
            PushScreen.idleUntil(() -> screen.shown(false) instanceof CheckPushFragment
                    && ((CheckPushFragment) screen.shown(false)).getBinding().pushWindow.getVisibility() == View.VISIBLE);
            ((CheckPushFragment) screen.shown(false)).getBinding().transactionApproveButton.performClick();
            PushScreen.idleUntil(() -> screen.destination() == R.id.congrats_first_push_destination);
            // OK on the congrats screen lets the inline-auth flow go on to its screen for
            // returning to the login page's app.
            screen.tap(screen.controller.get().getString(R.string.dialog_OK));
            PushScreen.idleUntil(() -> shown.contains(R.id.inline_auth_success_or_bypass_destination));

            assertEquals("approve", duo.store.read().transactions.values().iterator().next().status);
            assertTrue(shown.contains(R.id.inline_auth_success_or_bypass_destination));
            // The latest dialog's title shows the text that sends the user back to the login
            // page's app.
            assertEquals(app.getString(R.string.inline_auth_return_to_app_title),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        } finally {
            duo.stop();
        }
    }
}
