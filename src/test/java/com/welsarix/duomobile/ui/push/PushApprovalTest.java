package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;

import java.util.Map;

import accounts.DuoAccount;
import duoservice.DuoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Approving a login request on its approval screen: the screen shows the request once the app has
 * fetched it from the Duo service, the approval is sent there, and the user's first approval ends on
 * the congrats screen. A request that asks for the phone's second factor is approved only once the
 * user has passed the biometric prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class PushApprovalTest {
    @Test
    public void firstApprovalEndsOnTheCongratsScreen() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("alice");
            Map<String, String> push = duo.loginRequest(account, null);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            PushScreen.idleUntil(() -> check.getBinding().pushWindow.getVisibility() == View.VISIBLE);

            check.getBinding().transactionApproveButton.performClick();
            PushScreen.idleUntil(() -> screen.destination() == R.id.congrats_first_push_destination);

            assertEquals(R.id.congrats_first_push_destination, screen.destination());
            assertEquals("approve", duo.store.read().transactions.get(urgid).status);
        } finally {
            duo.stop();
        }
    }

    @Test
    public void secondFactorRequestIsApprovedThroughTheBiometricPrompt() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("carol");
            Map<String, String> push = DuoService.queuePush(duo.store, account.pkey, "Acme VPN", "192.0.2.10", "Anytown", null, true, false, 300);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            PushScreen.idleUntil(() -> check.getBinding().pushWindow.getVisibility() == View.VISIBLE);

            check.getBinding().transactionApproveButton.performClick();
            PushScreen.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            assertEquals("pending", duo.store.read().transactions.get(urgid).status);
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            PushScreen.idleUntil(() -> screen.destination() == R.id.congrats_first_push_destination);

            assertEquals(R.id.congrats_first_push_destination, screen.destination());
            assertEquals("approve", duo.store.read().transactions.get(urgid).status);
        } finally {
            duo.stop();
        }
    }
}
