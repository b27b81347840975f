package com.welsarix.duomobile.ui.identity_verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duokit.model.SecurityAlertNotificationInfo;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.step_up_auth.PushFlowScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.SecurityAlertRepository;
import app.core.AppComponent;
import app.di.FeatureFlags;

/**
 * A security alert that asks the user to verify their identity, from the tap on its notification:
 * the verification screen opens, and continue starts the inquiry in the identity-verification SDK.
 * Its stand-in can't reach the vendor's service, so the inquiry fails and the screen says so,
 * keeping the buttons for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {
    private static final String PKEY = "DPTESTPKEY0000000010";

    @Test
    public void inquiryThatCantBeCompletedIsShownAsFailed() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = ((DuoMobileApplication) app).getAppComponent();
        FeatureFlags features = graph.baseComponent.getKeyStore();
        features.repository.setOverride(features.identityVerification.name, true);
        PushFlowScreens.addAccount(PKEY);
        Bundle data = new Bundle();
        data.putString("pkey", PKEY);
        data.putString("deviceChangeNotiId", "ALERTIDV");
        data.putString("message", "Verify your identity");
        android.app.Notification notification = PushFlowScreens.receive(data, "ALERTIDV");
        // The alert as its fetch from the Duo service stores it (the service is not reachable in
        // tests; see the README).
        ((SecurityAlertRepository) graph.baseComponent.getClockTracker()).upsertAlert(new SecurityAlertInfo("ALERTIDV", PKEY,
                "identity_verification", new SecurityAlertNotificationInfo(1.7e9f, null, null, null, null, null, null, false, null, "inq_1"), null, null), true);
        V4MainActivity activity = PushFlowScreens.tap(notification);

        assertEquals(R.id.identity_verification_destination, PushFlowScreens.push(activity).getCurrentDestination().getId());
        Fragment shown = PushFlowScreens.shown(activity);
        assertTrue(String.valueOf(shown), shown instanceof IdentityVerificationFragment);
        assertFalse(PushFlowScreens.shows(shown.requireView(), app.getString(R.string.idv_failed)));

        PushFlowScreens.click(shown.requireView(), app.getString(R.string.continue_button_label));

        assertTrue(PushFlowScreens.shows(shown.requireView(), app.getString(R.string.idv_failed)));
        assertEquals(R.id.identity_verification_destination, PushFlowScreens.push(activity).getCurrentDestination().getId());
    }
}
