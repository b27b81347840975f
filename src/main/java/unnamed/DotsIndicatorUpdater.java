/*
 * Runs deferred updates for a dots page indicator, with the work picked by index. Index 0 makes
 * the dot list match the pager adapter's item count, applies dotSize to every dot, and replaces
 * the registered page-change callback with a fresh one. It then applies the current page at once
 * so the indicator reflects it. Every other index calls refresh on the indicator.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.jalrador.sdk2.inquiry.shared.ui.dotsIndicator.Pi2DotsTabIndicator;

import java.util.ArrayList;
import java.util.Iterator;

public final class DotsIndicatorUpdater implements Runnable {
    public final int index;
    public final Pi2DotsTabIndicator indicator;

    public DotsIndicatorUpdater(Pi2DotsTabIndicator indicator, int index) {
        this.index = index;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        int index = this.index;
        Pi2DotsTabIndicator indicator = this.indicator;
        switch (index) {
            case 0:
                ArrayList dots = indicator.dots;
                PreferenceTransaction viewPagerHelper = indicator.pagerHelper;

                // Without a pager helper the count sync and callback steps are skipped, but the
                // dots are still updated and resized.
                if (viewPagerHelper != null) {
                    ViewPager2 viewPager = (ViewPager2) viewPagerHelper.pager;
                    int dotCount = dots.size();
                    PageAdapter adapter = viewPager.getAdapter();
                    // A pager with no adapter counts as zero items, which makes every dot surplus.
                    int adapterItemCount = adapter != null ? adapter.itemCount() : 0;

                    // Example: 3 dots and 5 adapter items adds the 2 missing dots.
                    if (dotCount < adapterItemCount) {
                        PageAdapter adapterRef = viewPager.getAdapter();
                        int missingDots = (adapterRef != null ? adapterRef.itemCount() : 0) - dots.size();
                        indicator.addDots(missingDots);
                    } else {
                        int extraDots = dots.size();
                        PageAdapter adapter2 = viewPager.getAdapter();
                        int maxDots = adapter2 != null ? adapter2.itemCount() : 0;
                        // Example: 6 dots and 4 items removes 2 dots, always from the end of the
                        // list. Equal counts change nothing.
                        if (extraDots > maxDots) {
                            int currentDots = dots.size();
                            PageAdapter adapter3 = viewPager.getAdapter();
                            int removeCount = currentDots - (adapter3 != null ? adapter3.itemCount() : 0);
                            for (int j = 0; j < removeCount; j++) {
                                dots.remove(dots.size() - 1);
                            }
                        }
                    }
                    // Layout is requested after any count change so the indicator remeasures for
                    // the new dot count.
                    indicator.requestLayout();
                }

                indicator.updateDots();

                Iterator dotIter = dots.iterator();
                // Every dot is given the indicator's current dotSize, truncated to an int.
                while (dotIter.hasNext()) {
                    ((DotState) dotIter.next()).size = (int) indicator.dotSize;
                }

                PreferenceTransaction helper = indicator.pagerHelper;
                if (helper != null) {
                    ViewPager2 viewPager2 = (ViewPager2) helper.pager;
                    PageChangeCallbacks callbackList = viewPager2.externalCallbacks;

                    PageAdapter pagerAdapter = viewPager2.getAdapter();
                    // A callback is only (re)registered when the adapter has at least one item.
                    boolean hasAdapter = (pagerAdapter != null ? pagerAdapter.itemCount() : 0) > 0;
                    if (hasAdapter) {
                        // Replace the previously registered page callback with a fresh one.
                        PageChangeCallbacks currentCallback = (PageChangeCallbacks) helper.pageCallback;
                        // The previous callback is removed first so the pager does not notify the
                        // indicator twice for each page change.
                        if (currentCallback != null) {
                            ((ArrayList) callbackList.callbacks).remove(currentCallback);
                        }

                        DotsPageListener onPageChange = new DotsPageListener(indicator);
                        // The new callback is stored on the helper so the next run can find and
                        // remove it.
                        helper.pageCallback = new PageChangeCallbacks(onPageChange);

                        PageChangeCallbacks newCallback = (PageChangeCallbacks) helper.pageCallback;
                        ((ArrayList) callbackList.callbacks).add(newCallback);

                        // Pushes the current item with a zero scroll offset, so the dots show the
                        // selected page without waiting for a scroll.
                        onPageChange.applyScroll(0.0f, viewPager2.getCurrentItem());
                    }
                }
                break;
            // Indices 1, 2 and any other take the same path. Each reads the shared static value
            // and calls refresh.
            case 1:
                int distance1 = Pi2DotsTabIndicator.sharedState;
                indicator.refresh();
                break;
            case 2:
                int distance2 = Pi2DotsTabIndicator.sharedState;
                indicator.refresh();
                break;
            default:
                int distance3 = Pi2DotsTabIndicator.sharedState;
                indicator.refresh();
                break;
        }
    }
}
