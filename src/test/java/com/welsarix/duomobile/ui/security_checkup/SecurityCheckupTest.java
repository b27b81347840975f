package com.welsarix.duomobile.ui.security_checkup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.mitalin.FailingItem;
import app.mitalin.HasFailures;
import app.mitalin.MitaLinItem;
import app.mitalin.PassingItem;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.security_checkup.detail.MitaLinDetailFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The security checkup screen: which checks pass and which fail for a device state (screen lock,
 * storage encryption) and for the OS/app statuses the server last reported; a failing row opens
 * that check's detail screen, which names the recommended version.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckupTest {

    @Test
    public void checksPassOrFailByDeviceStateAndServerStatus() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        Shadows.shadowOf(keyguard).setIsKeyguardSecure(false);
        Shadows.shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER);
        // As an account info answer reports them: OS out of date (5), app up to date (4).
        app.getAppComponent().getMitaLinRepository().saveStatuses(5, 4, 0, 0, "16", "4.90.0");

        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        NavController nav = host.getNavController();
        nav.navigate(R.id.security_checkup_navigation);
        ShadowLooper.idleMainLooper();
        MitaLinListFragment list = (MitaLinListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        Map<MitaLinEntry, MitaLinItem> shown = new HashMap<>();
        for (Object item : list.getAdapter().items) {
            shown.put(((MitaLinItem) item).getEntryType(), (MitaLinItem) item);
        }
        assertTrue(shown.get(MitaLinEntry.OS_VERSION) instanceof FailingItem);
        assertTrue(shown.get(MitaLinEntry.SCREEN_LOCK) instanceof FailingItem);
        assertTrue(shown.get(MitaLinEntry.APP_VERSION) instanceof PassingItem);
        assertTrue(shown.get(MitaLinEntry.FULL_DISK_ENCRYPTION) instanceof PassingItem);
        // Play Integrity is off and no SafetyNet answer is stored: that check is not shown.
        assertFalse(shown.containsKey(MitaLinEntry.PLAY_INTEGRITY));
        assertTrue(((HasFailures) list.getAdapter().headerItem).failureCount >= 2);

        // Rows follow the header; tapping the OS row opens its detail with the recommended version.
        RecyclerView rows = (RecyclerView) list.requireView();
        int position = list.getAdapter().items.indexOf(shown.get(MitaLinEntry.OS_VERSION)) + 1;
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rows.getLayoutManager().findViewByPosition(position).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_security_checkup_operating_system, nav.getCurrentDestination().getId());
        MitaLinDetailFragment detail = (MitaLinDetailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        StringBuilder text = new StringBuilder();
        collectText(detail.requireView(), text);
        assertTrue(text.toString(), text.toString().contains("16"));

        // With the screen lock turned on, that check passes when the list is shown again.
        Shadows.shadowOf(keyguard).setIsKeyguardSecure(true);
        app.getAppComponent().getMitaLinRepository().saveStatuses(0, 0, 0, 0, null, null);
        nav.popBackStack();
        ShadowLooper.idleMainLooper();
        list = (MitaLinListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        shown.clear();
        for (Object item : list.getAdapter().items) {
            shown.put(((MitaLinItem) item).getEntryType(), (MitaLinItem) item);
        }
        assertTrue(shown.get(MitaLinEntry.SCREEN_LOCK) instanceof PassingItem);
    }

    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
