/*
 * Handles the system back press for the main activity in one of two modes, fixed by the
 * constructor used. The one-argument constructor builds mode 0, which is always enabled. It logs
 * where navigation stands, then re-dispatches the press with itself switched off so the next
 * handler in line acts on it. The two-argument constructor builds mode 1, whose enabled state the
 * caller sets and which only closes the navigation drawer.
 */
package app.main;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import com.welsarix.duomobile.databinding.ActivityMainBinding;
import com.welsarix.duomobile.ui.base.BackHandlingFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;


import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;


public final class BackPressCallback extends OnBackPressedCallback {

    /**
     * 0 for the logging, re-dispatching handler; 1 for the drawer-closing one.
     */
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
    public final void handleOnBackPressed() {
        int mode = this.mode;
        Unit handled = null;
        V4MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    // NavDestinationListener mode 0 keeps currentHostId up to date. When the push
                    // host is current but its controller sits on the inactive destination, that is
                    // only logged and handling continues below.
                    int hostId = activity.currentHostId;
                    if (hostId == R.id.nav_host_push_fragment) {
                        NavDestination destination = activity.navController(hostId).getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.noti_container_inactive_destination) {
                            Timber.i("Push backstack was emptied by unexpected onBackPressed");
                        }
                    }
                    // Walks from the activity's primary navigation fragment to the primary
                    // fragment inside that host's child manager. Any step that is missing or of
                    // the wrong type yields null.
                    Fragment primary = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
                    Fragment fragment;
                    if (primary instanceof NavHostFragment) {
                        fragment = (NavHostFragment) primary;
                    } else {
                        fragment = null;
                    }
                    FragmentManager childManager;
                    Fragment current;
                    if (fragment != null && (childManager = fragment.getChildFragmentManager()) != null) {
                        current = childManager.getPrimaryNavigationFragment();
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
                        Timber.d("Starting back handling, nav is at %s", backHandler.getClass().getSimpleName());
                        // The fragment handles back itself through the callback it registered on the
                        // dispatcher (BackHandlingFragment.onCreate).
                        handled = Unit.INSTANCE;
                    }
                    // handled only selects the log line. The steps below run whether or not a
                    // back-handling fragment was found.
                    if (handled == null) {
                        Timber.d("No back handling fragment, the activity handles back");
                    }
                    // Disabled while delegating so the activity's default back handling runs.
                    setEnabled(false);
                    // If it were still enabled, the dispatcher would pick this callback again and
                    // recurse. Re-enabling it afterwards keeps it active for the next press.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                    return;
                }
            default:
                {
                    ActivityMainBinding binding = activity.binding;
                    // binding is a late-initialised property, so reading it before the activity
                    // sets it throws instead of returning null.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.drawerLayout.close();
                    return;
                }
        }
    }
}
