/*
 * Reaches the feature configuration screen through the drawer, sets and then clears a local
 * override on one flag's row, and checks each step through the flag, the row and the stored
 * settings. The drawer is Compose, so it is driven through semantics click actions found by text,
 * while the flag list is a RecyclerView driven by view clicks. The same FeatureImpl instance is
 * both listed by the adapter and evaluated by the asserts, which ties the row to the flag.
 */
package com.welsarix.duomobile.ui.feature_config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.FeatureImpl;
import app.feature.FeatureListAdapter;
import app.prefs.Settings2;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import unnamed.ComposeMenuBadges;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The feature configuration screen, reached from the drawer (its version tapped ten times shows the
 * Overrides entry): setting a local override on a flag's row changes what the
 * app's flag evaluates to and stores the override; clearing it returns the flag to its remote
 * value.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureConfigTest {

    @Test
    public void localOverrideDecidesTheFlagUntilCleared() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        FeatureImpl flag = app.getAppComponent().getFeatures().troubleshootingDetails;
        Settings2 settings = app.getAppComponent().getSettings();
        // The remote value is read straight from the flag's repository by name, and with no
        // override set the flag evaluates to it.
        boolean remote = flag.repository.getBoolean(flag.name);
        assertEquals(remote, flag.isEnabled());

        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        // The user's way in: the drawer's version, tapped ten times in a row, shows the Overrides entry.
        ViewRootForTest drawer = (ViewRootForTest) ((ViewGroup) activity.findViewById(R.id.compose_nav_drawer_view)).getChildAt(0);
        // The version item is found by the same formatted string the drawer shows, and its click
        // action is invoked directly instead of dispatching touches.
        Function0<Boolean> versionTap = click(drawer.getSemanticsOwner().getRootSemanticsNode(), activity.getString(R.string.menu_version, ComposeMenuBadges.MENU_VERSION));
        // Ten taps in a row are what reveal the Overrides entry.
        for (int i = 0; i < 10; i++) {
            versionTap.invoke();
        }
        ShadowLooper.idleMainLooper();
        // The root semantics node is read again because the Overrides entry exists only after the
        // taps.
        click(drawer.getSemanticsOwner().getRootSemanticsNode(), "Overrides").invoke();
        ShadowLooper.idleMainLooper();
        FeatureConfigFragment fragment = (FeatureConfigFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // The row's index comes from the adapter's own feature list. Scrolling there and idling
        // lays the row out, so findViewByPosition returns a view.
        int position = ((FeatureListAdapter) list.getAdapter()).features.indexOf(flag);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertEquals(flag.name, ((TextView) row.findViewById(R.id.nameView)).getText().toString());
        AppCompatCheckBox overrideSet = row.findViewById(R.id.overrideSetCheck);
        SwitchCompat overrideSwitch = row.findViewById(R.id.overrideSwitch);
        // While no override is set, the switch is disabled.
        assertFalse(overrideSwitch.isEnabled());

        overrideSet.performClick();
        assertTrue(overrideSwitch.isEnabled());
        // The switch's starting state is not assumed; it is clicked only when it equals the remote
        // value. For example, with remote true and the switch checked, one click leaves it false,
        // the opposite of remote.
        if (overrideSwitch.isChecked() == remote) {
            overrideSwitch.performClick();
        }
        assertEquals(!remote, flag.isEnabled());
        assertEquals("Evaluated: " + !remote, ((TextView) row.findViewById(R.id.evaluatedView)).getText().toString());
        // Overrides are stored as a JSON object string keyed by flag name.
        JSONObject stored = new JSONObject((String) settings.localFeatureOverrides.getValue());
        assertEquals(!remote, stored.getBoolean(flag.name));

        // Unchecking removes the override: the switch disables, the flag returns to remote, and
        // the stored object becomes empty.
        overrideSet.performClick();
        assertFalse(overrideSwitch.isEnabled());
        assertEquals(remote, flag.isEnabled());
        assertEquals(0, new JSONObject((String) settings.localFeatureOverrides.getValue()).length());
    }

    /** The click of the Compose node that shows this text. */
    private static Function0<Boolean> click(SemanticsNode node, String text) {
        // A node matches when it has both an onClick action and text whose string form contains
        // the given text. Otherwise its children are searched depth-first, and null comes back
        // when nothing matches.
        AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        // The text list's string form is searched, so a substring of any entry counts as a match.
        if (click != null && shown != null && shown.toString().contains(text)) {
            return click.getAction();
        }
        for (SemanticsNode child : node.getChildren()) {
            Function0<Boolean> found = click(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
