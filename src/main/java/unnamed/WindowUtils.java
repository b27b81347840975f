/*
 * Helpers for window chrome and navigation: a status-bar backdrop view sized from the insets,
 * toggling the light status-bar appearance, queuing a spacer view for later binding, and looking
 * up or removing fragments in a container. applyStatusBarInsets ties the backdrop to inset
 * dispatch through StatusBarInsetsListener, and applyStatusBarColor finds an existing backdrop
 * again by its STATUS_BAR_TAG tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jalrador.sdk2.inquiry.steps.ui.components.SpacerComponent;

import java.util.LinkedList;

public abstract class WindowUtils {
    public static final void applyStatusBarColor(
            Window win,
            int color,
            WindowInsets insets
    ) {
        ViewGroup decorView = null;

        {
            View view = win.getDecorView();
            ViewGroup viewGroup = null;
            if (view instanceof ViewGroup) {
                viewGroup = (ViewGroup) view;
            }
            decorView = viewGroup;
        }

        // A decor view that is not a ViewGroup cannot hold the backdrop, so the call does nothing.
        if (decorView == null) {
            return;
        }

        // Reuse existing view if already added
        View statusBar = decorView.findViewWithTag("STATUS_BAR_TAG");
        // An existing tagged view is only recolored: its height is not updated from the new
        // insets, and repeated calls never add a second view.
        if (statusBar != null) {
            statusBar.setBackgroundColor(color);
            return;
        }

        int statusBarInsetsTop = insets.getInsets(WindowInsets.Type.statusBars()).top;

        statusBar = new View(win.getContext());
        // The backdrop spans the full width and is exactly as tall as the top status-bar inset;
        // for example, a 63 px inset gives a 63 px strip.
        statusBar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarInsetsTop
        ));
        statusBar.setTag("STATUS_BAR_TAG");
        statusBar.setBackgroundColor(color);

        decorView.addView(statusBar);
    }

    public static final void clearLightStatusBars(Activity activity) {
        // Changes apply only when ConfigUtils reports support for system bar appearance, and a
        // null insets controller also ends the call with no change.
        boolean blocking = ConfigUtils.supportsSystemBarAppearance(activity.getResources().getConfiguration());

        if (!blocking) {
            return;
        }

        WindowInsetsController ic = activity.getWindow().getInsetsController();
        if (ic != null) {
            // The mask limits the change to the light-status-bar flag, and an appearance of 0
            // clears it while the other appearance bits stay as they were.
            ic.setSystemBarsAppearance(
                    /* appearance= */ 0,
                    /* mask= */ WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
        }
    }

    public static final View createSpacerView(SpacerComponent component, ComposeContext ctx) {
        SwitchingTask decorTask;
        {
            Context ctx1 = (Context) ctx.context;
            View view = new View(ctx1);

            // The view is returned as a blank View. The component travels only inside the
            // SwitchingTask added to ctx.pendingBindings, which must be a LinkedList.
            decorTask = new SwitchingTask(view, 17, component);

            ((LinkedList) ctx.pendingBindings).add(decorTask);
            return view;
        }
    }

    public static final void setLightStatusBars(Activity activity) {
        boolean blocking = ConfigUtils.supportsSystemBarAppearance(activity.getResources().getConfiguration());

        if (!blocking) {
            return;
        }

        WindowInsetsController ic = activity.getWindow().getInsetsController();
        if (ic != null) {
            // Uses the same mask as clearLightStatusBars, but here the flag is set instead of
            // cleared.
            ic.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, /* appearance= */
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS /* mask */
            );
        }
    }

    public static final NavViewModel findNavController(FragmentHost host, int containerId) {
        FragmentManagerBase fm = host.getSupportFragmentManager();
        Fragment navHostFragment = fm.findFragmentById(
                containerId
        );

        // The container must hold a NavHostFragment, and its NavController is returned.
        return ((NavHostFragment) navHostFragment).getNavController();
    }

    public static final void applyStatusBarInsets(Window win, int statusBarColor) {
        // Pick up any insets if we have them
        WindowInsets insets = win.getDecorView().getRootWindowInsets();
        // Root insets are null while the decor view is not attached, and in that case only the
        // listener below applies the color.
        if (insets != null) {
            applyStatusBarColor(win, statusBarColor, insets);
        }

        // Re-apply the status bar background whenever insets are dispatched
        win.getDecorView().setOnApplyWindowInsetsListener(
                new StatusBarInsetsListener(win, statusBarColor)
        );
    }

    public static final void replaceFragment(
            FragmentHost host,
            int containerId
    ) {
        FragmentManagerBase fm = host.getSupportFragmentManager();
        FragmentTransactionImpl txn = new FragmentTransactionImpl(fm);

        {
            FragmentManagerBase fm_0 = host.getSupportFragmentManager();
            Fragment f = fm_0.findFragmentById(containerId);

            // The transaction only removes the fragment found in containerId, and nothing is added
            // in its place before the commit.
            txn.remove(f);
        }

        txn.commit(true, true);
    }
}
