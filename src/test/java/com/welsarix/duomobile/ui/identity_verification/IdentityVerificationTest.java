package com.welsarix.duomobile.ui.identity_verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.PushScreen;
import com.welsarix.duomobile.ui.step_up_auth.PushFlowScreens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import accounts.DuoAccount;
import app.di.FeatureFlags;
import duoservice.DuoService;

/**
 * A security alert from the service that asks the user to verify their identity, from the tap on its
 * notification: the alert as the app fetched it names the verification, the verification screen opens,
 * and continue starts the inquiry in the identity-verification SDK. Its stand-in can't reach the
 * vendor's service, so the inquiry fails and the screen says so, keeping the buttons for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {

    @Test
    public void inquiryThatCantBeCompletedIsShownAsFailed() {
        Application app = RuntimeEnvironment.getApplication();
        FeatureFlags features = ((DuoMobileApplication) app).getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.identityVerification.name, true);
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("carol");
            Map<String, String> alert = DuoService.queueAlert(duo.store, account.pkey, "identity_verification", null, null,
                    "192.0.2.30", "Anytown", false, 3600);
            DuoServiceStandIn.deliver(alert);
            V4MainActivity activity = PushFlowScreens.tap(PushScreen.notification(alert.get("deviceChangeNotiId")));
            NavController push = PushFlowScreens.push(activity);
            PushScreen.idleUntil(() -> push.getCurrentDestination().getId() == R.id.identity_verification_destination);

            assertEquals(R.id.identity_verification_destination, push.getCurrentDestination().getId());
            Fragment shown = PushFlowScreens.shown(activity);
            assertTrue(String.valueOf(shown), shown instanceof IdentityVerificationFragment);
            assertFalse(PushFlowScreens.shows(shown.requireView(), app.getString(R.string.idv_failed)));

            PushFlowScreens.click(shown.requireView(), app.getString(R.string.continue_button_label));

            assertTrue(PushFlowScreens.shows(shown.requireView(), app.getString(R.string.idv_failed)));
            assertEquals(R.id.identity_verification_destination, push.getCurrentDestination().getId());
        } finally {
            duo.stop();
        }
    }
}
