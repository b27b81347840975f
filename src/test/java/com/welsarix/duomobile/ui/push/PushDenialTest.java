package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.Map;

import accounts.DuoAccount;
import app.push.ui.MutedPushDenialConfirmationFragmentArgs;
import app.push.ui.NotiContainerInactiveArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Denying a push from its notification: the denial screen asks why; denied by mistake, the push is
 * denied at the Duo service, the screen times out and the push host is reset for the next push;
 * reported as fraud on an account whose pushes a report mutes, a screen says for how long and its OK
 * resets the host.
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

    @Test
    public void reportingAsFraudOnAMutedAccountSaysForHowLongAndEndsTheFlow() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("carol");
            // The account's organisation mutes its pushes for 15 minutes after a report: the service
            // says so in the account's info, and the app's store holds it as its info fetch leaves it,
            // whenever that runs.
            duo.store.update(state -> state.devices.get(account.pkey).authMuteDuration = 15);
            DuoAccount stored = MainScreen.component().getAccountsRepository().getDuoAccount(account.pkey);
            stored.authMuteDuration = 15;
            MainScreen.component().getAccountsRepository().onAccountChanged(stored);
            Map<String, String> push = duo.loginRequest(account, null);
            DuoServiceStandIn.deliver(push);

            PushScreen screen = PushScreen.open(PushScreen.notification(push.get("urgid")).actions[0].actionIntent);
            screen.tap(screen.controller.get().getString(R.string.push_denial_fraud));
            PushScreen.idleUntil(() -> screen.destination() == R.id.muted_push_suspicious_reported_destination);
            assertEquals(R.id.muted_push_suspicious_reported_destination, screen.destination());
            assertEquals("fraud", duo.store.read().transactions.get(push.get("urgid")).status);
            assertEquals(15, MutedPushDenialConfirmationFragmentArgs.fromBundle(screen.nav.getCurrentBackStackEntry().getArguments()).authMuteDuration);

            screen.tap(screen.controller.get().getString(R.string.dialog_OK));
            PushScreen.idleUntil(() -> screen.destination() == R.id.noti_container_inactive_destination
                    && containerArgs(screen).pushTransaction == null);
            assertNull(containerArgs(screen).pushTransaction);
        } finally {
            duo.stop();
        }
    }

    private static NotiContainerInactiveArgs containerArgs(PushScreen screen) {
        return NotiContainerInactiveArgs.fromBundle(screen.nav.getCurrentBackStackEntry().getArguments());
    }
}
