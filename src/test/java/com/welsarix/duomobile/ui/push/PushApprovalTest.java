package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;

import java.util.Map;

import accounts.DuoAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Approving a login request on its approval screen: the screen shows the request once the app has
 * fetched it from the Duo service, the approval is sent there, and the user's first approval ends on
 * the congrats screen.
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
}
