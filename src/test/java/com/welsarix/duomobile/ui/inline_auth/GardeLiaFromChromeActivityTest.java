/*
 * Drives the inline-auth entry point with links the test service queues for an account activated
 * there, each opened as a VIEW intent on the link activity, and follows the intent that activity
 * starts into the main activity. The first test goes through the deep-link router first; the rest
 * hand the link straight to the link activity. Three tests vary the organisation's
 * trusted-endpoint policy and the phone's managed app configuration through openInlineAuth, then
 * check both the failure screen's message event and the status the service stored for the login
 * request. Each test that starts the service stops it in finally.
 */
package com.welsarix.duomobile.ui.inline_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.CheckPushFragment;
import com.welsarix.duomobile.ui.push.PushScreen;
import com.welsarix.duomobile.ui.router.DeepLinkRouterActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import duoservice.DuoService;

/**
 * An inline-auth link opened from the browser: the link a login page gives (the Duo service's, for an
 * account activated there), opened as the platform opens it, is handed to the main activity, which
 * opens the inline-auth flow with it; a link for an account not on the phone shows why it can't go
 * on, and OK ends the task; a malformed link is dropped. Where the organisation's trusted-endpoint policy
 * gives the phone no login request, a trusted phone it lets through goes back to the login page's app,
 * and otherwise the phone says that the policy doesn't allow it or that the phone isn't trusted. A link
 * opened while the push screen still shows the last answer opens its login request there.
 */
@RunWith(RobolectricTestRunner.class)
public class GardeLiaFromChromeActivityTest {

    @Test
    public void loginPageLinkOpensTheInlineAuthFlowInTheMainActivity() {
        // The application is cast so it can be passed as the Context for setClassName below.
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            String pkey = duo.activate("dave").pkey;
            // The link comes from the service's own inline-auth queue, so it names this service's
            // address and the pkey just activated; the remaining arguments describe the login
            // shown on the approval screen.
            String link = DuoService.queueInlineAuth(duo.store, duo.service.address(), pkey, "Acme VPN", "192.0.2.10", "Anytown", 300);
            // BROWSABLE and the explicit router class make the intent look like the one the
            // browser hands over, so the router is what receives it.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setClassName(app, DeepLinkRouterActivity.class.getName());
            // The router does its work during setup and starts the next activity, which is read
            // from the application shadow on the following line.
            Robolectric.buildActivity(DeepLinkRouterActivity.class, view).setup();
            // getNextStartedActivity pops the router's started intent, so the link activity is
            // built from exactly what the router sent.
            Robolectric.buildActivity(GardeLiaFromChromeActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup();
            // This second pop returns the intent the link activity started; if the link activity
            // started nothing, it is null and the next line fails.
            Intent forwarded = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(V4MainActivity.class.getName(), forwarded.getComponent().getClassName());

            // The main activity is built from the forwarded intent rather than a fresh one, so any
            // link data it carries reaches the main activity's navigation.
            ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, forwarded).setup();
            // Idling the main looper runs the navigation the activity posted during setup; without
            // it the back-stack check below can run too early.
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            NavController controller = ((NavHostFragment) main.get().getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_main_fragment)).getNavController();
            // Throws unless the inline-auth flow is on the main host's back stack.
            controller.getBackStackEntry(R.id.inline_auth_navigation);
        } finally {
            duo.stop();
        }
    }

    @Test
    public void linkForAnAccountNotOnThePhoneSaysSoAndOkEndsTheFlow() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            String pkey = duo.activate("erin").pkey;
            // Swapping the pkey inside the link keeps it well-formed but points it at an account
            // the phone has never activated.
            String link = DuoService.queueInlineAuth(duo.store, duo.service.address(), pkey, "Acme VPN", "192.0.2.10", "Anytown", 300)
                    .replace(pkey, "DPUNKNOWNPKEY0000009");
            // Here the link activity is opened directly, skipping the router, with a plain VIEW
            // intent.
            Robolectric.buildActivity(GardeLiaFromChromeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
            MainScreen main = MainScreen.start(Shadows.shadowOf(app).getNextStartedActivity());
            // The failure screen only appears after the main activity has worked the link through,
            // so the test waits for it instead of checking at once.
            MainScreen.await(() -> main.current() instanceof GardeLiaFailedFragment);

            GardeLiaFailedFragment failed = (GardeLiaFailedFragment) main.current();
            // ACCOUNT_NOT_ACTIVATED is the event that selects the account-not-on-phone message.
            assertEquals(TrustedEndpointsVerifyMessagingEvent.ACCOUNT_NOT_ACTIVATED, failed.getMessageEvent());
            assertTrue(MainScreen.tap(failed.requireView(), app.getString(R.string.dialog_OK)));
            // No localhost listener: the task ends, back to the browser.
            assertTrue(main.controller.get().isFinishing());
        } finally {
            duo.stop();
        }
    }

    @Test
    public void trustedPhoneThatThePolicyLetsThroughGoesBackToTheLoginPage() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            // Arguments are key/value pairs: bypass_trusted lets a trusted phone skip the login
            // request, and the configuration key must match the phone's for it to count as
            // trusted.
            duo.organisation("trusted_endpoint_policy", "bypass_trusted", "trusted_endpoint_configuration_key", "acme-mdm-key");
            // The phone is given the same key as the organisation, so it is treated as trusted.
            MainScreen main = openInlineAuth(duo, "frank", "acme-mdm-key");
            // Finishing the main activity is how the flow returns to the login page's app; no
            // screen is shown for this case.
            MainScreen.await(() -> main.controller.get().isFinishing());

            // The test queued one inline auth, and the status the service stored for it records
            // that the phone let it through without an answer.
            assertEquals("bypassed", duo.store.read().transactions.values().iterator().next().status);
        } finally {
            duo.stop();
        }
    }

    @Test
    public void loginThePolicyBlocksOnATrustedPhoneSaysItIsNotAllowed() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            // With block, even a phone holding the matching key is refused.
            duo.organisation("trusted_endpoint_policy", "block", "trusted_endpoint_configuration_key", "acme-mdm-key");
            MainScreen main = openInlineAuth(duo, "grace", "acme-mdm-key");
            MainScreen.await(() -> main.current() instanceof GardeLiaFailedFragment);

            assertEquals(TrustedEndpointsVerifyMessagingEvent.POLICY_ERROR, ((GardeLiaFailedFragment) main.current()).getMessageEvent());
            // The service marks the request blocked, so no later answer can approve it.
            assertEquals("blocked", duo.store.read().transactions.values().iterator().next().status);
        } finally {
            duo.stop();
        }
    }

    @Test
    public void phoneWithoutTheOrganisationsKeyWhereTrustIsRequiredSaysItIsNotTrusted() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            // require_trusted, together with a phone given no configuration (null below), gives
            // the untrusted case.
            duo.organisation("trusted_endpoint_policy", "require_trusted", "trusted_endpoint_configuration_key", "acme-mdm-key");
            MainScreen main = openInlineAuth(duo, "heidi", null);
            MainScreen.await(() -> main.current() instanceof GardeLiaFailedFragment);

            // UNTRUSTED_DEVICE differs from the blocked-by-policy event above even though both
            // store the status blocked.
            assertEquals(TrustedEndpointsVerifyMessagingEvent.UNTRUSTED_DEVICE, ((GardeLiaFailedFragment) main.current()).getMessageEvent());
            assertEquals("blocked", duo.store.read().transactions.values().iterator().next().status);
        } finally {
            duo.stop();
        }
    }

    @Test
    public void loginPageLinkOpenedWhileTheLastAnswersScreenIsUpOpensItsLoginRequest() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // An empty Bundle gives the phone no managed configuration, so the trusted-endpoint check
        // has nothing to match against.
        Shadows.shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            String pkey = duo.activate("ivan").pkey;
            // A security alert answered "Yes, it was me": its "Change confirmed" screen stays up.
            Map<String, String> alert = DuoService.queueAlert(duo.store, pkey, "new_auth_device", "Pixel 9", "phone", "192.0.2.20", "Anytown", false, 3600);
            DuoServiceStandIn.deliver(alert);
            // Opening the alert through its notification's content intent leaves the main activity
            // running, and the link later arrives in that same activity.
            PushScreen screen = PushScreen.open(PushScreen.notification(alert.get("deviceChangeNotiId")).contentIntent);
            PushScreen.idleUntil(() -> screen.destination() == R.id.auth_factor_change_details_destination);
            assertTrue(MainScreen.tap(screen.controller.get().findViewById(R.id.alert_window), app.getString(R.string.security_alert_was_me)));
            PushScreen.idleUntil(() -> screen.destination() == R.id.auth_factor_change_response_destination);

            // The inline auth is queued only after the alert's response screen is up, so the link
            // arrives while that screen is still showing.
            String link = DuoService.queueInlineAuth(duo.store, duo.service.address(), pkey, "Acme VPN", "192.0.2.10", "Anytown", 300);
            Robolectric.buildActivity(GardeLiaFromChromeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
            // Pausing, delivering the forwarded intent with newIntent, and then resuming mirrors
            // how an already-running activity receives a new intent; a freshly built activity
            // would not test replacing the response screen.
            screen.controller.pause().newIntent(Shadows.shadowOf(app).getNextStartedActivity()).resume();
            // The approval screen must both be shown and have its push window visible, because the
            // window appears only once the request has been fetched.
            PushScreen.idleUntil(() -> screen.shown(false) instanceof CheckPushFragment
                    && ((CheckPushFragment) screen.shown(false)).getBinding().pushWindow.getVisibility() == View.VISIBLE);
            ((CheckPushFragment) screen.shown(false)).getBinding().transactionApproveButton.performClick();
            // The approval reaches the service asynchronously, so the test waits for the stored
            // status to change.
            PushScreen.idleUntil(() -> duo.store.read().transactions.values().iterator().next().status.equals("approve"));

            assertEquals("approve", duo.store.read().transactions.values().iterator().next().status);
        } finally {
            duo.stop();
        }
    }

    /**
     * The user's phone, its managed app configuration holding this configuration key (null: none), opens
     * the link of a login page that sends the user to the app, as the browser hands it on.
     */
    private static MainScreen openInlineAuth(DuoServiceStandIn duo, String user, String configurationKey) {
        // Sets up the phone's managed app configuration, activates the user, queues one inline
        // auth for that user, and opens its link; it returns the main screen started from the link
        // activity's forwarded intent.
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        Bundle configuration = new Bundle();
        // With a null key the Bundle stays empty, which gives the phone no trusted-endpoint
        // identity at all.
        if (configurationKey != null) {
            // The identifier is derived from the user's name, so user "frank" reports
            // "device-frank".
            configuration.putString("trustedEndpointIdentifier", "device-" + user);
            configuration.putString("trustedEndpointConfigurationKey", configurationKey);
        }
        // The restrictions are set before the link is opened, so the link activity reads this
        // configuration.
        Shadows.shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(configuration);
        String pkey = duo.activate(user).pkey;
        String link = DuoService.queueInlineAuth(duo.store, duo.service.address(), pkey, "Acme VPN", "192.0.2.10", "Anytown", 300);
        Robolectric.buildActivity(GardeLiaFromChromeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return MainScreen.start(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void malformedLinkIsDropped() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // The link uses the app's scheme, but its query is not one the link activity can act on.
        Robolectric.buildActivity(GardeLiaFromChromeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("duo://inline?akey=bad&tma_flow=true"))).setup();

        // Null here means the link activity forwarded nothing, so the main activity is never
        // opened.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
