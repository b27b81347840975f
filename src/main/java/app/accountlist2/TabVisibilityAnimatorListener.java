package app.accountlist2;

import android.animation.Animator;
import android.view.View;

import app.ui.binding.StatusCardBinding;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 hides the tabs once the fade-out ends; any other mode shows them when the fade-in starts.
public final class TabVisibilityAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final StatusCardBinding binding;

    public TabVisibilityAnimatorListener(StatusCardBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Hiding waits for the end so the fade-out stays visible; once GONE, the tabs stop taking
        // layout space.
        switch (mode) {
            case 0:
                TabLayout tabLayout = (TabLayout) binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
                tabLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Showing must happen at the start, or the fade-in would run on a view that is still GONE
        // and never be seen.
        switch (mode) {
            case 0:
                break;
            default:
                TabLayout tabLayout = (TabLayout) binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
                tabLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
