/*
 * Keeps the tab row and its accessibility label current as the call-to-action pager moves: each
 * selected page makes the owning holder recompute them.
 */
package app.accountlist2;

import app.restore3.CallToActionAdapter;
import app.ui.binding.StatusCardBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final TabbedPagerAdapter owner;

    public final StatusCardBinding binding;

    public final CallToActionAdapter callToActionAdapter;

    public TabPageChangeListener(TabbedPagerAdapter owner, StatusCardBinding binding, CallToActionAdapter callToActionAdapter) {
        this.owner = owner;
        this.binding = binding;
        this.callToActionAdapter = callToActionAdapter;
    }

    @Override
    public final void onPageSelected(int position) {
        StatusCardBinding binding = this.binding;
        CallToActionAdapter callToActionAdapter = this.callToActionAdapter;
        owner.updateTabAccessibility(binding, callToActionAdapter);
    }
}
