/*
 * Runs one verified push against DuoServiceStandIn. It activates an account, has the service send
 * a login request that needs a typed code, opens the notification and enters a wrong code, then
 * follows the incorrect-code screen to the end of the flow, checking the service's record along
 * the way.
 */
package com.welsarix.duomobile.ui.step_up_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push.PushScreen;

import java.util.Map;

import accounts.DuoAccount;
import app.push.ui.NotiContainerInactiveArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Verified push: a code typed on the phone that doesn't match the one the login page shows is
 * refused by the Duo service; the incorrect-code screen says so, and its OK ends the push flow.
 */
@RunWith(RobolectricTestRunner.class)
public class IncorrectVerificationCodeTest {
    @Test
    public void aWrongCodeShowsTheIncorrectCodeScreen() {
        // The finally block stops the service even when an assertion fails.
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("carol");
            // Asks for a six-digit code, and the entry screen's codeDigits is awaited until it
            // reports the same 6.
            Map<String, String> push = duo.loginRequest(account, 6);
            String urgid = push.get("urgid");
            DuoServiceStandIn.deliver(push);
            PushScreen screen = PushScreen.open(PushScreen.notification(urgid).contentIntent);
            MelleRoFragment entry = (MelleRoFragment) screen.shown(false);
            PushScreen.idleUntil(() -> Integer.valueOf(6).equals(entry.getPresenter().codeDigits.getValue()));
            InputMethodManager keyboard = (InputMethodManager) entry.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is up while the code is awaited; it is checked again, hidden, once the
            // code has been refused.
            assertTrue(Shadows.shadowOf(keyboard).isSoftInputVisible());
            // The request's time shows as a time of day, not as the seconds the service sends.
            PushScreen.idleUntil(() -> entry.getPresenter().transactionDetails.getValue() != null);
            // Waits for the details to load before checking the format of the time.
            assertTrue(entry.getPresenter().transactionDetails.getValue().time.contains(":"));

            String code = duo.store.read().transactions.get(urgid).stepUpCode;
            // Changes only the first digit, so the code is wrong but keeps its length: 123456
            // becomes 223456, and 987654 becomes 187654.
            String typed = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
            entry.stateManager.setText(typed);
            entry.viewBinding.bodyLayout.performClick();
            PushScreen.idleUntil(() -> screen.destination() == R.id.incorrect_verification_code_destination);

            assertEquals(R.id.incorrect_verification_code_destination, screen.destination());
            // The service records both the refusal status and the exact code that was typed.
            assertEquals("incorrect_step_up_code", duo.store.read().transactions.get(urgid).status);
            assertEquals(typed, duo.store.read().transactions.get(urgid).answer.get("step_up_code"));
            assertFalse(Shadows.shadowOf(keyboard).isSoftInputVisible());
            // The OK label is read from the platform's strings, so the tap finds the button
            // whatever the locale.
            screen.tap(screen.controller.get().getString(android.R.string.ok));
            // Waits for both conditions: the inactive screen, and no push transaction in its
            // arguments.
            PushScreen.idleUntil(() -> screen.destination() == R.id.noti_container_inactive_destination
                    && NotiContainerInactiveArgs.fromBundle(screen.nav.getCurrentBackStackEntry().getArguments()).pushTransaction == null);
            assertNull(NotiContainerInactiveArgs.fromBundle(screen.nav.getCurrentBackStackEntry().getArguments()).pushTransaction);
        } finally {
            duo.stop();
        }
    }
}
