package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;

import java.util.Map;

import accounts.DuoAccount;
import app.push.ui.NotiContainerInactiveArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Denying a push from its notification: the denial screen asks why; denied by mistake, the push is
 * denied at the Duo service, the screen times out and the push host is reset for the next push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDenialTest {
    @Test
    public void denyingByMistakeDeniesTheLoginAndEndsTheFlow() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("bob");
            Map<String, String> push = duo.loginRequest(account, null);
            DuoServiceStandIn.deliver(push);
            Notification notification = PushScreen.notification(push.get("urgid"));

            PushScreen screen = PushScreen.open(notification.actions[0].actionIntent);
            assertEquals(R.id.push_denying_destination, screen.destination());
            screen.tap(screen.controller.get().getString(R.string.push_denial_mistake));
            PushScreen.idleUntil(() -> screen.destination() == R.id.noti_container_inactive_destination
                    && containerArgs(screen).pushTransaction == null);

            assertEquals("deny", duo.store.read().transactions.get(push.get("urgid")).status);
            // The container was reset for the next push: its graph no longer holds this one.
            assertEquals(R.id.noti_container_inactive_destination, screen.destination());
            assertNull(containerArgs(screen).pushTransaction);
            assertTrue(containerArgs(screen).readyForNextFlow);
        } finally {
            duo.stop();
        }
    }

    private static NotiContainerInactiveArgs containerArgs(PushScreen screen) {
        return NotiContainerInactiveArgs.fromBundle(screen.nav.getCurrentBackStackEntry().getArguments());
    }
}
