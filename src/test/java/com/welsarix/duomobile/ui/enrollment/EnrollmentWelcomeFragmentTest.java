package com.welsarix.duomobile.ui.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.enrollment.EnrollmentWelcomeClickListener;

/**
 * The welcome screen in the main activity: "new account" goes on to linking an account, and
 * "restore" opens Google's account chooser; when no Google account can be signed in (as on
 * a phone with none) the user stays on the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentWelcomeFragmentTest {

    @Test
    public void restoreOpensTheGoogleAccountChooserAndAFailedSignInStaysOnWelcome() {
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        // A fresh install opens on the welcome screen.
        ShadowLooper.idleMainLooper();
        EnrollmentWelcomeFragment welcome = (EnrollmentWelcomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        new EnrollmentWelcomeClickListener(welcome, 1).onClick(welcome.requireView());
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", chooser.intent.getAction());

        Shadows.shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.enrollment_welcome_destination, host.getNavController().getCurrentDestination().getId());

        new EnrollmentWelcomeClickListener(welcome, 0).onClick(welcome.requireView());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.enrollment_link_account_destination, host.getNavController().getCurrentDestination().getId());
        // The link step's second button opens the account type picker.
        EnrollmentStepFragment link = (EnrollmentStepFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        link.getPresenter().onButton2Click();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.add_account_type_picker_destination, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void backOnTheWelcomeOfAFreshInstallLeavesTheApp() {
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
