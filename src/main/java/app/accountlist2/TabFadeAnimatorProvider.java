/*
 * Builds the two animators that fade a status card's tab row, and TabbedPagerAdapter wraps one
 * provider of each mode in a Lazy so each animator is created on first access. The fade-out runs
 * 300 ms from alpha 1 to 0, and its listener hides the tabs when it ends. The fade-in runs 500 ms
 * from 0 to 1, and its listener shows the tabs when it starts, so they are visible while their
 * alpha rises. Both use TabbedPagerAdapter.createFadeAnimator for the linear alpha change.
 */
package app.accountlist2;

import android.animation.ValueAnimator;

import app.ui.binding.StatusCardBinding;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Mode 0 builds the fade-out animator, any other mode the fade-in one.
public final class TabFadeAnimatorProvider extends Lambda<Object> implements Function0<Object> {

    public final int mode;
    public final StatusCardBinding binding;
    public final TabbedPagerAdapter owner;

    public TabFadeAnimatorProvider(TabbedPagerAdapter owner, StatusCardBinding binding, int mode) {
        // Arity 0 matches Function0, since Lazy calls invoke with no argument.
        super(0);
        this.mode = mode;
        this.binding = binding;
        this.owner = owner;
    }

    /**
     * Each call builds a fresh animator; reuse comes only from the Lazy wrapper.
     */
    public final ValueAnimator createAnimator() {
        switch (mode) {
            case 0:
                StatusCardBinding binding = this.binding;
                TabbedPagerAdapter owner = this.owner;
                TabLayout tabLayout = (TabLayout) binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
                ValueAnimator valueAnimator = TabbedPagerAdapter.createFadeAnimator(
                        owner,
                        tabLayout,
                        300L,
                        1.0f,
                        0.0f
                );
                // The listener mode matches this provider's mode, pairing the fade-out with hiding
                // and the fade-in with showing.
                valueAnimator.addListener(
                        new TabVisibilityAnimatorListener(binding, 0)
                );
                return valueAnimator;
            default:
                StatusCardBinding binding2 = this.binding;
                TabbedPagerAdapter owner2 = this.owner;
                TabLayout tabLayout2 = (TabLayout) binding2.secondaryView;
                Intrinsics.checkNotNullExpressionValue(tabLayout2, "binding.tabLayout");
                ValueAnimator valueAnimator2 = TabbedPagerAdapter.createFadeAnimator(
                        owner2,
                        tabLayout2,
                        500L,
                        0.0f,
                        1.0f
                );
                valueAnimator2.addListener(
                        new TabVisibilityAnimatorListener(binding2, 1)
                );
                return valueAnimator2;

        }
    }

    @Override
    public final Object invoke() {
        // Both cases run the same code; the mode only matters inside createAnimator.
        int n = mode;
        switch (n) {
            case 0:
                return createAnimator();
            default:
                return createAnimator();
        }
    }
}
