package app.main;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.r0_2;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.NavDrawerBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import base.Unit;
import checks.Intrinsics;
import extensions.ViewBindings;
import fragments.BackHandlingFragment;
import io.DebugLog;
import logging.BreadcrumbLogger;
import navigation.NavBackStackEntry;

/**
 * Mode 0 (one-argument constructor, starts enabled) hands back presses to the current fragment and
 * then the activity. Mode 1 (two-argument constructor) acts on the drawer.
 */
public final class BackPressCallback extends androidx.activity.v_2 {

    public final int mode;

    public final V4MainActivity activity;


    public BackPressCallback(V4MainActivity activity) {
        super(true);
        this.mode = 0;
        this.activity = activity;
    }

    public BackPressCallback(V4MainActivity activity, boolean enabled) {
        super(enabled);
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final void b() {
        int mode = this.mode;
        Unit handled = null;
        V4MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int hostId = activity.currentHostId;
                    // This only logs. Reaching the inactive destination on the push host means its
                    // back stack was emptied.
                    if (hostId == R.id.nav_host_push_fragment) {
                        NavBackStackEntry destination = ViewBindings.findNavController(activity, hostId).getCurrentDestination();
                        if (destination != null && destination.id == R.id.noti_container_inactive_destination) {
                            ((BreadcrumbLogger) activity.breadcrumbLogger).log("Push backstack was emptied by unexpected onBackPressed");
                        }
                    }
                    // If any step is not a NavHostFragment or a BackHandlingFragment, backHandler
                    // stays null and handleBack is skipped.
                    Fragment primary = activity.y.s().z;
                    Fragment fragment;
                    if (primary instanceof NavHostFragment) {
                        fragment = (NavHostFragment) primary;
                    } else {
                        fragment = null;
                    }
                    r0_2 childManager;
                    Fragment current;
                    if (fragment != null && (childManager = fragment.s()) != null) {
                        current = childManager.z;
                    } else {
                        current = null;
                    }
                    BackHandlingFragment backHandler;
                    if (current instanceof BackHandlingFragment) {
                        backHandler = (BackHandlingFragment) current;
                    } else {
                        backHandler = null;
                    }
                    if (backHandler != null) {
                        // The message is built but not passed to the log call.
                        "Starting back handling, nav is at ".concat(backHandler.getClass().getSimpleName());
                        DebugLog.log();
                        backHandler.handleBack();
                        handled = Unit.INSTANCE;
                    }
                    // Whether or not a handler ran, the activity's own back handling runs next.
                    if (handled == null) {
                        DebugLog.log();
                    }
                    // Disabled while delegating so the activity's default back handling runs.
                    e(false);
                    activity.onBackPressed();
                    e(true);
                    return;
                }
            default:
                {
                    // Mode 1 throws if the binding is not set yet.
                    NavDrawerBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DrawerLayout) binding.drawerLayout).d();
                    return;
                }
        }
    }
}
