package com.welsarix.duomobile.ui.inline_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * An inline-auth link opened from the browser: a valid "tma" link is handed to the main activity,
 * which opens the inline-auth flow with it; a malformed link is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class GardeLiaFromChromeActivityTest {
    private static final String LINK = "duo://inline?akey=DIAKEY00000000000001&pkey=DPTESTPKEY0000000004"
            + "&txid=123e4567-e89b-12d3-a456-426614174000&tma_flow=true";

    @Test
    public void tmaLinkOpensTheInlineAuthFlowInTheMainActivity() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(GardeLiaFromChromeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).setup();
        Intent forwarded = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(V4MainActivity.class.getName(), forwarded.getComponent().getClassName());

        ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, forwarded).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        NavController controller = ((NavHostFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_main_fragment)).getNavController();
        // Throws unless the inline-auth flow is on the main host's back stack.
        controller.getBackStackEntry(R.id.inline_auth_navigation);
    }

    @Test
    public void malformedLinkIsDropped() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(GardeLiaFromChromeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("duo://inline?akey=bad&tma_flow=true"))).setup();

        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
