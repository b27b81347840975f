package app.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import actionbar.SupportActionBar;
import app.ui.binding.AddAccountTypeBinding;
import app.ui.binding.NavDrawerBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import checks.Intrinsics;
import collections.ListExtensions;
import colors.ColorCompat;
import colors.CompatState;
import config.ConfigurationUtils;
import extensions.ViewBindings;
import floating.FloatingDestination;
import format.Strings;
import logging.BreadcrumbLogger;
import navigation.DestinationListener;
import navigation.NavBackStackEntry;
import navigation.NavigationController;
import text.StringExtensions;

import java.util.List;

/**
 * levelDestinations picks one of four behaviours. 0 switches hosts, 1 logs a breadcrumb, 2 colours
 * the status bar for the approved screen, and any other value updates the status bar, action bar
 * and toolbar title.
 */
public final class NavDestinationListener implements DestinationListener {
    public final int levelDestinations;
    public final V4MainActivity activity;

    public NavDestinationListener(V4MainActivity activity, int i) {
        this.levelDestinations = i;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavigationController navigationController, NavBackStackEntry navBackStackEntry, Bundle bundle) {
        switch (this.levelDestinations) {
            case 0:
                Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                // Only the inactive destination goes back to the main host. Every other
                // destination shows the push host.
                if (navBackStackEntry.id == R.id.noti_container_inactive_destination) {
                    ViewBindings.showNavHost(this.activity, R.id.nav_host_main_fragment);
                    this.activity.currentHostId = R.id.nav_host_main_fragment;
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so the drawer is exposed again while
                    // the main host shows.
                    NavDrawerBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DrawerLayout) binding.drawerLayout).setImportantForAccessibility(1);
                    return;
                } else {
                    ViewBindings.showNavHost(this.activity, R.id.nav_host_push_fragment);
                    this.activity.currentHostId = R.id.nav_host_push_fragment;
                    // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so the drawer and its
                    // children are hidden from accessibility services while the push host shows.
                    NavDrawerBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DrawerLayout) binding.drawerLayout).setImportantForAccessibility(4);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                    String name = null;
                    // Resource names look like "pkg:id/home_destination", and the part after "/"
                    // is kept ("home_destination"). An id with no resource throws
                    // Resources.NotFoundException.
                    String resourceName = this.activity.getResources().getResourceName(navBackStackEntry.id);
                    if (resourceName != null) {
                        name = (String) ListExtensions.getOrNull(1, StringExtensions.split(resourceName, new String[]{"/"}));
                    }
                    CharSequence label = navBackStackEntry.label;
                    String suffix;
                    // Label "Settings" gives " / Settings". No label gives an empty suffix.
                    if (label == null || (suffix = " / " + label) == null) {
                        suffix = "";
                    }
                    // For example, "Moved to destination home_destination / Settings".
                    String message = Strings.concat("Moved to destination ", name, suffix);
                    ((BreadcrumbLogger) this.activity.breadcrumbLogger).log(message);
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                // Only push_approved_destination gets light icons on the approve background. Every
                // other destination resets to foreground with dark icons.
                if (navBackStackEntry.id == R.id.push_approved_destination) {
                    this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.approve_screen_background));
                    ViewBindings.useLightStatusBarIcons(this.activity);
                    return;
                } else {
                    this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.foreground));
                    ViewBindings.useDarkStatusBarIcons(this.activity);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(navigationController, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(navBackStackEntry, "destination");
                    List rootDestinations = V4MainActivity.darkStatusBarDestinationIds;
                    this.activity.getClass();
                    // Floating destinations leave the status bar, action bar and toolbar title
                    // unchanged.
                    boolean notFloating = !(navBackStackEntry instanceof FloatingDestination);
                    if (notFloating) {
                        Integer id = navBackStackEntry.id;
                        // Unlabeled destinations outside the top level hide the action bar; all others show it.
                        l1: {
                            if (!this.activity.topLevelDestinations.contains(id)) {
                                CharSequence label = navBackStackEntry.label;
                                if (label == null || label.length() == 0) {
                                    Integer destinationId = navBackStackEntry.id;
                                    // For listed ids, the colour only changes in night mode. In
                                    // day mode the status bar keeps what the previous destination
                                    // set.
                                    if (V4MainActivity.darkStatusBarDestinationIds.contains(destinationId)) {
                                        Configuration configuration = this.activity.getResources().getConfiguration();
                                        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
                                        if (ConfigurationUtils.isNightMode(configuration)) {
                                            Window window = this.activity.getWindow();
                                            Object lock = CompatState.lock;
                                            window.setStatusBarColor(ColorCompat.getColor(this.activity, R.color.dark_status_bar));
                                            ViewBindings.useLightStatusBarIcons(this.activity);
                                        }
                                    } else {
                                        ViewBindings.useDarkStatusBarIcons(this.activity);
                                        this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.background));
                                    }
                                    SupportActionBar actionBar = this.activity.w();
                                    if (actionBar != null) {
                                        actionBar.hide();
                                    }
                                    break l1;
                                }
                            }
                            this.activity.getWindow().setStatusBarColor(this.activity.getColor(R.color.foreground));
                            ViewBindings.useDarkStatusBarIcons(this.activity);
                            SupportActionBar actionBar = this.activity.w();
                            if (actionBar != null) {
                                actionBar.show();
                            }
                        }
                        if (notFloating) {
                            CharSequence label = navBackStackEntry.label;
                            String title;
                            if (label != null) {
                                title = label.toString();
                            } else {
                                title = null;
                            }
                            NavDrawerBinding binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Toolbar) ((AddAccountTypeBinding) binding.contentBinding).name).setTitle(title);
                            NavDrawerBinding binding2 = this.activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View imageView = (ImageView) ((AddAccountTypeBinding) binding2.contentBinding).icon;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.appBarMain.toolbarImage");
                            // 8 is GONE and 0 is VISIBLE. The toolbar image shows only for a null
                            // or blank title: "Settings" hides it, while an empty label shows it.
                            imageView.setVisibility(title != null && !StringExtensions.isBlank(title) ? 8 : 0);
                        }
                    }
                    return;
                }
        }
    }
}
