/*
 * Reacts to navigation destination changes for the main activity, with four behaviours picked by
 * the constructor's int. Mode 0 switches which navigation host is visible and records it in
 * currentHostId, which BackPressCallback reads. Mode 1 logs each destination, and mode 2 colours
 * the status bar for the push-approved screen. The default mode sets the status bar colour, action
 * bar visibility, and the toolbar title and image.
 */
package app.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.drawerlayout.widget.DrawerLayout;


import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final int levelDestinations;
    public final V4MainActivity activity;

    public NavDestinationListener(V4MainActivity activity, int i) {
        this.levelDestinations = i;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navigationController, NavDestination navBackStackEntry, Bundle bundle) {
        switch (this.levelDestinations) {
            case 0:
                Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                // Reaching the inactive destination brings the main host forward and marks the
                // drawer important for accessibility (1). Any other destination shows the push
                // host and hides the drawer and all its descendants from accessibility services
                // (4).
                if (navBackStackEntry.getId() == R.id.noti_container_inactive_destination) {
                    this.activity.showNavHost(R.id.nav_host_main_fragment);
                    // currentHostId must change together with showNavHost, since BackPressCallback
                    // uses it to decide which host's controller to inspect.
                    this.activity.currentHostId = R.id.nav_host_main_fragment;
                    com.welsarix.duomobile.databinding.ActivityMainBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.drawerLayout.setImportantForAccessibility(1);
                    return;
                } else {
                    this.activity.showNavHost(R.id.nav_host_push_fragment);
                    this.activity.currentHostId = R.id.nav_host_push_fragment;
                    com.welsarix.duomobile.databinding.ActivityMainBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.drawerLayout.setImportantForAccessibility(4);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                    String name = null;
                    // The logged name is the part of the resource name after the slash. For an id
                    // named pkg:id/home_destination with label Home, the message is "Moved to
                    // destination home_destination / Home". Without a label the suffix is empty,
                    // and a name with no slash logs null. getResourceName throws if the id has no
                    // resource.
                    String resourceName = this.activity.getResources().getResourceName(navBackStackEntry.getId());
                    if (resourceName != null) {
                        String[] parts = resourceName.split("/");
                        name = parts.length > 1 ? parts[1] : null;
                    }
                    CharSequence label = navBackStackEntry.getLabel();
                    String suffix;
                    if (label == null || (suffix = " / " + label) == null) {
                        suffix = "";
                    }
                    String message = "Moved to destination " + name + suffix;
                    Timber.i(message);
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                // The approved screen gets its own background colour with light status bar icons.
                // Every other destination resets to the foreground colour with dark icons.
                if (navBackStackEntry.getId() == R.id.push_approved_destination) {
                    this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.approve_screen_background));
                    WindowCompat.getInsetsController(this.activity.getWindow(), this.activity.getWindow().getDecorView()).setAppearanceLightStatusBars(false);
                    return;
                } else {
                    this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.foreground));
                    WindowCompat.getInsetsController(this.activity.getWindow(), this.activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                    List rootDestinations = V4MainActivity.darkStatusBarDestinationIds;
                    this.activity.getClass();
                    // Floating destinations, such as dialogs, leave the status bar, action bar and
                    // title as they were.
                    boolean notFloating = !(navBackStackEntry instanceof FloatingWindow);
                    if (notFloating) {
                        Integer id = navBackStackEntry.getId();
                        // Unlabeled destinations outside the top level hide the action bar; all others show it.
                        l1: {
                            // A top-level or labelled destination skips straight to the code after
                            // this inner block: foreground status bar, dark icons and a shown
                            // action bar.
                            if (!this.activity.topLevelDestinations.contains(id)) {
                                CharSequence label = navBackStackEntry.getLabel();
                                if (label == null || label.length() == 0) {
                                    Integer destinationId = navBackStackEntry.getId();
                                    // Dark-status-bar destinations change the bar only in night
                                    // mode, to the dark colour with light icons; in day mode they
                                    // keep whatever the previous destination set. Other unlabelled
                                    // destinations get the background colour with dark icons.
                                    if (V4MainActivity.darkStatusBarDestinationIds.contains(destinationId)) {
                                        Configuration configuration = this.activity.getResources().getConfiguration();
                                        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
                                        if ((configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                                            Window window = this.activity.getWindow();
                                            window.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.dark_status_bar));
                                            WindowCompat.getInsetsController(this.activity.getWindow(), this.activity.getWindow().getDecorView()).setAppearanceLightStatusBars(false);
                                        }
                                    } else {
                                        WindowCompat.getInsetsController(this.activity.getWindow(), this.activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
                                        this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.background));
                                    }
                                    ActionBar actionBar = this.activity.getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.hide();
                                    }
                                    // Breaking out here skips the show() path, so the action bar
                                    // stays hidden.
                                    break l1;
                                }
                            }
                            this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.foreground));
                            WindowCompat.getInsetsController(this.activity.getWindow(), this.activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
                            ActionBar actionBar = this.activity.getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.show();
                            }
                        }
                        // The title and toolbar image update for every non-floating destination,
                        // whichever status bar branch ran above.
                        if (notFloating) {
                            CharSequence label = navBackStackEntry.getLabel();
                            String title;
                            // A null label gives a null title, which clears the toolbar title.
                            if (label != null) {
                                title = label.toString();
                            } else {
                                title = null;
                            }
                            com.welsarix.duomobile.databinding.ActivityMainBinding binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.appBarMain.toolbar.setTitle(title);
                            com.welsarix.duomobile.databinding.ActivityMainBinding binding2 = this.activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View imageView = binding2.appBarMain.toolbarImage;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.appBarMain.toolbarImage");
                            // The toolbar image is shown (VISIBLE, 0) only when the title is null
                            // or blank, and hidden (GONE, 8) otherwise.
                            imageView.setVisibility(title != null && !StringsKt.isBlank(title) ? 8 : 0);
                        }
                    }
                    return;
                }
        }
    }
}
