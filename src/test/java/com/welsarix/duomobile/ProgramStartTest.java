package com.welsarix.duomobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.router.LauncherRouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program as the launcher does: the application, then LauncherRouterActivity, then the
 * main activity that it opens, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void launcherOpensMainActivityWithItsFirstScreen() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());

        Robolectric.buildActivity(LauncherRouterActivity.class).setup();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(V4MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_main_fragment);
        NavDestination screen = host.getNavController().getCurrentDestination();
        assertNotNull(screen);
        StringBuilder shown = new StringBuilder();
        collectText(main.get().getWindow().getDecorView(), shown);
        System.out.println("First screen: " + screen.getLabel() + " (" + main.get().getResources()
                .getResourceEntryName(screen.getId()) + ")\n" + shown);
        assertTrue(shown.length() > 0);
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
