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
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.security_checkup.detail.MitaLinDetailFragment;

import java.util.HashMap;
import java.util.Map;

import accounts.DuoAccount;
import app.account.store.AccountRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The security checkup screen, in the drawer for an account whose organisation offers it: which checks
 * pass and which fail for a device state (screen lock, storage encryption) and for the OS version the
 * phone reports against the organisation's minimum (the service's status); a failing row opens that
 * check's detail screen, which names the recommended version.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckupTest {

    private DuoServiceStandIn duo;

    @Before
    public void startService() {
        duo = DuoServiceStandIn.start();
    }

    @After
    public void stopService() {
        duo.stop();
    }

    @Test
    public void checksPassOrFailByDeviceStateAndTheOrganisationsVersions() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        Shadows.shadowOf(keyguard).setIsKeyguardSecure(false);
        Shadows.shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER);
        // The organisation offers the checkup and asks for Android 16 and app 1.0; the phone reports 15 and 1.0.
        duo.organisation("security_checkup", "true", "min_os_version", "16", "min_app_version", "1.0");
        DuoAccount account = duo.activate("alice");

        MainScreen main = MainScreen.start();
        main.controller.get().getBinding().drawerLayout.open();
        ShadowLooper.idleMainLooper();
        assertTrue(MainScreen.tap(main.controller.get().findViewById(R.id.compose_nav_drawer_view), app.getString(R.string.menu_security_checkup)));
        NavHostFragment host = main.host;
        NavController nav = main.nav;
        MitaLinListFragment list = (MitaLinListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        Map<MitaLinEntry, MitaLinItem> shown = new HashMap<>();
        for (Object item : list.getAdapter().items) {
            shown.put(((MitaLinItem) item).getEntryType(), (MitaLinItem) item);
        }
        assertTrue(shown.get(MitaLinEntry.OS_VERSION) instanceof FailingItem);
        assertTrue(shown.get(MitaLinEntry.APP_VERSION) instanceof PassingItem);
        assertTrue(shown.get(MitaLinEntry.SCREEN_LOCK) instanceof FailingItem);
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

        // With the screen lock turned on, and Android 15 enough for the organisation at the next
        // account info, both checks pass when the list is shown again.
        Shadows.shadowOf(keyguard).setIsKeyguardSecure(true);
        duo.organisation("min_os_version", "15");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ((AccountRepository) MainScreen.component().getAccountsRepository()).updateAccountFromInfo(account, null, continuation));
        nav.popBackStack();
        ShadowLooper.idleMainLooper();
        list = (MitaLinListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        shown.clear();
        for (Object item : list.getAdapter().items) {
            shown.put(((MitaLinItem) item).getEntryType(), (MitaLinItem) item);
        }
        assertTrue(shown.get(MitaLinEntry.SCREEN_LOCK) instanceof PassingItem);
        assertTrue(shown.get(MitaLinEntry.OS_VERSION) instanceof PassingItem);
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
