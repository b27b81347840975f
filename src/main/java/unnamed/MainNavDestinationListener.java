/*
 * Navigation destination listener whose kind, fixed at construction, selects one of five
 * reactions. Kinds 0 to 3 treat the target as V4MainActivity: they log the move, recolor the
 * status bar for the approved screen, swap the visible nav host fragment, or update the status
 * bar, app bar and toolbar. Any other kind stores the new destination id in a ValueHolder target.
 * The target must have the type its kind casts to.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.List;
import java.util.Set;

public final class MainNavDestinationListener implements DestinationChangedListener {
    public final Object target;
    public final int kind;

    /**
     * The kind is not checked here; any value above 3 selects the ValueHolder branch.
     */
    public MainNavDestinationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestinationChanged(NavigationController controller, DestinationInfo entry, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                V4MainActivity v4MainActivity = (V4MainActivity) this.target;
                List list = V4MainActivity.topLevelDestinations;
                // Fails with NullPointerException if entry is null, before any work is done.
                entry.getClass();
                String resourceName = v4MainActivity.getResources().getResourceName(entry.destination.id);
                // Android resource names have the form package:type/entry, so element 1 after
                // splitting on "/" is the entry name, e.g. "home".
                String destinationName = resourceName != null
                        ? (String) CollectionUtils.elementAtOrNull(1, StringsUtil.split(resourceName, new String[]{"/"}, 0, 6))
                        : null;
                Logger5 logger5 = (Logger5) v4MainActivity.logger.getValue();
                CharSequence charSequence = entry.label;
                // The label is appended after " / " only when present.
                String message = StringJoiners.concat("Moved to destination ", destinationName, charSequence != null ? " / " + charSequence : "");
                ((DebugLogger) logger5).log(message);
                return;
            }
            case 1: {
                V4MainActivity v4MainActivity = (V4MainActivity) this.target;
                List list = V4MainActivity.topLevelDestinations;
                entry.getClass();
                // The approved screen gets its own background color with light status bars
                // cleared. Every other destination restores the foreground color with light status
                // bars.
                if (entry.destination.id == R.id.push_approved_destination) {
                    Window window = v4MainActivity.getWindow();
                    WindowUtils.setStatusBarColor(window, v4MainActivity.getColor(R.color.approve_screen_background));
                    WindowUtils.clearLightStatusBars(v4MainActivity);
                } else {
                    Window window2 = v4MainActivity.getWindow();
                    WindowUtils.setStatusBarColor(window2, v4MainActivity.getColor(R.color.foreground));
                    WindowUtils.setLightStatusBars(v4MainActivity);
                }
                return;
            }
            case 2: {
                V4MainActivity v4MainActivity = (V4MainActivity) this.target;
                List list = V4MainActivity.topLevelDestinations;
                entry.getClass();
                // The inactive destination shows the main nav host and makes mainContainer
                // important for accessibility (1 is IMPORTANT_FOR_ACCESSIBILITY_YES). Every other
                // destination shows the push nav host and hides mainContainer's subtree (4 is
                // NO_HIDE_DESCENDANTS). currentNavHostId records which host is shown.
                if (entry.destination.id == R.id.noti_container_inactive_destination) {
                    WindowUtils.replaceFragment(v4MainActivity, R.id.nav_host_main_fragment);
                    v4MainActivity.currentNavHostId = R.id.nav_host_main_fragment;
                    MainActivityBinding binding = v4MainActivity.binding;
                    if (binding != null) {
                        binding.mainContainer.setImportantForAccessibility(1);
                        return;
                    } else {
                        // binding must be initialized before any destination change reaches this
                        // listener.
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    WindowUtils.replaceFragment(v4MainActivity, R.id.nav_host_push_fragment);
                    v4MainActivity.currentNavHostId = R.id.nav_host_push_fragment;
                    MainActivityBinding binding = v4MainActivity.binding;
                    if (binding != null) {
                        binding.mainContainer.setImportantForAccessibility(4);
                        return;
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                }
            }
            case 3: {
                V4MainActivity v4MainActivity = (V4MainActivity) this.target;
                List list = V4MainActivity.topLevelDestinations;
                entry.getClass();
                NavGraphState navGraphState = entry.destination;
                // Floating entries leave the status bar, app bar and toolbar untouched.
                if (entry instanceof FloatingDestination) {
                    return;
                }

                statusBar:
                {
                    // A destination outside the app bar set and without a label hides the app bar.
                    // If it is top-level, it gets a dark status bar in dark theme and is otherwise
                    // left as is. If it is not top-level, it gets light status bars on the
                    // background color. Every other destination falls through to show the app bar.
                    if (!((Set) v4MainActivity.appBarDestinationIds.getValue()).contains(navGraphState.id)) {
                        CharSequence charSequence = entry.label;
                        if (charSequence == null || charSequence.length() == 0) {
                            if (V4MainActivity.topLevelDestinations.contains(navGraphState.id)) {
                                Configuration configuration = v4MainActivity.getResources().getConfiguration();
                                if (ConfigUtils.isDarkTheme(configuration)) {
                                    Window window5 = v4MainActivity.getWindow();
                                    WindowUtils.setStatusBarColor(window5, v4MainActivity.getColor(R.color.dark_status_bar));
                                    WindowUtils.clearLightStatusBars(v4MainActivity);
                                }
                            } else {
                                WindowUtils.setLightStatusBars(v4MainActivity);
                                Window window4 = v4MainActivity.getWindow();
                                WindowUtils.setStatusBarColor(window4, v4MainActivity.getColor(R.color.background));
                            }
                            AppBarHandle appBarHandle = v4MainActivity.getAppBar();
                            if (appBarHandle != null) {
                                appBarHandle.hide();
                            }
                            // Skips the show path; the toolbar title is still updated below.
                            break statusBar;
                        }
                    }
                    Window window3 = v4MainActivity.getWindow();
                    WindowUtils.setStatusBarColor(window3, v4MainActivity.getColor(R.color.foreground));
                    WindowUtils.setLightStatusBars(v4MainActivity);
                    MainActivityBinding binding = v4MainActivity.binding;
                    if (binding == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageButton) binding.toolbarLayout.accountsButton).setVisibility((navGraphState.id == R.id.nav_accounts) ? View.VISIBLE : View.GONE);
                    AppBarHandle appBarHandle = v4MainActivity.getAppBar();
                    if (appBarHandle != null) {
                        appBarHandle.show();
                    }
                }

                CharSequence charSequence2 = entry.label;
                String title;
                // The title is the label's text, or null when there is no label.
                if (charSequence2 != null) {
                    title = charSequence2.toString();
                } else {
                    title = null;
                }
                MainActivityBinding binding = v4MainActivity.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                ((Toolbar) binding.toolbarLayout.toolbar).setTitle(title);
                MainActivityBinding binding2 = v4MainActivity.binding;
                if (binding2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                // The logo is shown only when there is no title to display.
                ((ImageView) binding2.toolbarLayout.logo).setVisibility(title != null && !StringsUtil.isBlank(title) ? View.GONE : View.VISIBLE);
                return;
            }
            default: {
                // Reached for any kind other than 0 to 3; the target must be a ValueHolder.
                ValueHolder holder = (ValueHolder) this.target;
                holder.setValue(entry.destination.id);
                return;
            }
        }
    }
}
