/*
 * Skips host fragments and stays quiet while the push host is current, so announcements come only
 * from the main graph. Nothing is announced when the back stack entry, the label or the view is
 * missing.
 */
package app.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.NotiContainerInactiveFragment;




import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;



/**
 * Hands the label of the main graph's current destination to the view of each resumed fragment.
 */
public final class FragmentVisibilityCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
  public final V4MainActivity hostActivity;
  public final List fragmentClasses;

  public FragmentVisibilityCallbacks(V4MainActivity hostActivity) {
    super();
    Intrinsics.checkNotNullParameter(hostActivity, "hostActivity");
    this.hostActivity = hostActivity;
    this.fragmentClasses = CollectionsKt.listOf(new Class[]{NavHostFragment.class, NotiContainerInactiveFragment.class});
  }

  @Override
  public void onFragmentResumed(FragmentManager fm, Fragment f) {
    Intrinsics.checkNotNullParameter(fm, "fm");
    Intrinsics.checkNotNullParameter(f, "f");
    Class fc = f.getClass();
    // The match is on the exact class, so a subclass of either listed fragment is still announced.
    if (fragmentClasses.contains(fc)) {
      return;
    }
    V4MainActivity activity = hostActivity;
    // No announcement while the activity's current host is the push host, whichever fragment
    // resumed.
    if (activity.currentHostId == R.id.nav_host_push_fragment) {
      return;
    }
    // The label always comes from the main host's controller, not from the fragment that resumed,
    // so every fragment that gets this far announces the same main-graph label.
    NavBackStackEntry backStackEntry = activity.navController(R.id.nav_host_main_fragment).getCurrentBackStackEntry();
    if (backStackEntry != null) {
      CharSequence title = backStackEntry.getDestination().getLabel();
      if (title != null) {
        View fragView = f.getView();
        if (fragView != null) {
          fragView.announceForAccessibility(title);
        }
      }
    }
  }
}
