/*
 * Installs a ChipOutlineProvider, built from this strategy with kind 2, on a NavigationView, and
 * switches the view's outline clipping by the inherited compatClipping flag.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationOutlineStrategy extends OutlineStrategy {

    @Override
    public final void applyClipping(NavigationView navigationView) {
        // Outline clipping is on only when compatClipping is false, and invalidateOutline then
        // re-queries the provider; in compat mode invalidate redraws the whole view instead.
        navigationView.setClipToOutline(!compatClipping);
        if (compatClipping) {
            navigationView.invalidate();
        } else {
            navigationView.invalidateOutline();
        }
    }

    @Override
    public final boolean usesCompatClipping() {
        return compatClipping;
    }

    private void installOutlineProvider(View view) {
        view.setOutlineProvider(new ChipOutlineProvider(this, 2));
    }

    public NavigationOutlineStrategy(NavigationView view) {
        installOutlineProvider(view);
    }
}
