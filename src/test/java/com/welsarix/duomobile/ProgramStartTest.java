/*
 * Drives a cold start under Robolectric and checks where it lands. The application must already
 * have built its component, LauncherRouterActivity must ask for V4MainActivity, and that same
 * intent then starts the main activity. After the main looper idles, the main nav host's current
 * destination must be the welcome screen. The text found in the window's view tree, and in any
 * Compose semantics tree inside it, is printed and must not be empty.
 */
package com.welsarix.duomobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.router.LauncherRouterActivity;

import java.util.List;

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

        // setup() runs create, start and resume on the router. Robolectric only records the
        // activity it starts on the shadow application, so the intent is read back from there
        // rather than from a live activity.
        Robolectric.buildActivity(LauncherRouterActivity.class).setup();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(V4MainActivity.class.getName(), next.getComponent().getClassName());

        // Building the main activity from the router's own intent keeps any extras the router put
        // on it.
        ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, next).setup();
        // Runs the tasks that setup posted to the main looper, so the destination read below
        // reflects the navigation they perform.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_main_fragment);
        NavDestination screen = host.getNavController().getCurrentDestination();
        assertNotNull(screen);
        // A fresh install, with no account yet, starts with the welcome screen.
        assertEquals(R.id.enrollment_welcome_destination, screen.getId());
        // The window's text is gathered before printing, and the assertion below needs at least
        // one non-empty text in it.
        StringBuilder shown = new StringBuilder();
        collectText(main.get().getWindow().getDecorView(), shown);
        System.out.println("First screen: " + screen.getLabel() + " (" + main.get().getResources()
                .getResourceEntryName(screen.getId()) + ")\n" + shown);
        assertTrue(shown.length() > 0);
    }

    /**
     * Walks the tree depth-first and adds one indented line per non-empty TextView. An invisible
     * or gone view ends the walk for its whole subtree, since its children can't show either.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        // A Compose host holds no TextViews, so its text is taken from its semantics tree instead.
        // The ViewGroup branch still runs afterwards for any classic children.
        if (view instanceof ViewRootForTest) {
            collectText(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of a Compose screen. */
    private static void collectText(SemanticsNode node, StringBuilder out) {
        // getOrNull answers null for nodes without a Text property, such as plain containers. The
        // unmerged tree keeps each child's text as its own entry.
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString t : text) {
                out.append("  ").append(t.getText()).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectText(child, out);
        }
    }
}
