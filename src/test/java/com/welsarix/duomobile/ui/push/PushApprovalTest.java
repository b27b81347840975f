package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.FileImageDecoderShadow;
import com.welsarix.duomobile.R;

import java.util.Map;

import accounts.DuoAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Approving a login request on its approval screen: the request's details are fetched from the Duo
 * service; one that asks for the second factor is approved once the fingerprint or device
 * credential prompt succeeds, and the congrats screen of the first approval follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoderShadow.class)
public class PushApprovalTest {
    @Test
    public void approvingWithTheSecondFactorApprovesTheLogin() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("alice");
            Map<String, String> push = duo.loginRequest(account, null);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            CheckPushFragment check = (CheckPushFragment) screen.shown(false);
            PushScreen.idleUntil(() -> check.getBinding() != null && check.getBinding().pushWindow.getVisibility() == View.VISIBLE);

            check.getBinding().transactionApproveButton.performClick();
            PushScreen.idle();
            assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            PushScreen.idleUntil(() -> screen.destination() == R.id.congrats_first_push_destination);

            assertEquals(R.id.congrats_first_push_destination, screen.destination());
            assertEquals("approve", duo.store.read().transactions.get(urgid).status);
        } finally {
            duo.stop();
        }
    }
}
