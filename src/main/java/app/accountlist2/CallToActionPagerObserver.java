/*
 * Watches the call-to-action adapter's data for the pager row. Any change refreshes the tab
 * accessibility through the pager holder and sets the shared flag. Insertions and removals do the
 * same first, then start a fade when the active count reaches its threshold, and announce the
 * change for accessibility.
 */
package app.accountlist2;

import android.animation.ValueAnimator;
import android.view.View;

import com.welsarix.duomobile.R;

import app.ui.binding.StatusCardBinding;
import app.restore3.CallToActionAdapter;

public final class CallToActionPagerObserver extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {
    public final TabbedPagerAdapter tabbedPagerAdapter;
    public final StatusCardBinding statusCardBinding;
    public final CallToActionAdapter callToActionAdapter;
    /**
     * Shared with whoever created this observer; it is set to true on every change and never reset
     * here.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef booleanRef;

    public CallToActionPagerObserver(TabbedPagerAdapter tabbedPagerAdapter, StatusCardBinding statusCardBinding, CallToActionAdapter callToActionAdapter, kotlin.jvm.internal.Ref.BooleanRef booleanRef) {
        this.tabbedPagerAdapter = tabbedPagerAdapter;
        this.statusCardBinding = statusCardBinding;
        this.callToActionAdapter = callToActionAdapter;
        this.booleanRef = booleanRef;
    }

    @Override
    public final void onChanged() {
        StatusCardBinding binding = this.statusCardBinding;
        CallToActionAdapter adapter = this.callToActionAdapter;
        tabbedPagerAdapter.updateTabAccessibility(binding, adapter);
        this.booleanRef.element = true;
        io.Analytics.d();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // onChanged runs first, so the tab accessibility and the flag are updated before the fade
        // and the announcement.
        onChanged();
        // The count is read after the insertion. Only a count of exactly 2 fades the indicator in,
        // for example going from 1 to 2 items but not from 2 to 3.
        final int activeCount = this.callToActionAdapter.activeTypes.size();
        TabbedPagerAdapter holder = this.tabbedPagerAdapter;
        // The pager indicator appears once there is more than one item.
        if (activeCount == 2) {
            ((ValueAnimator) holder.fadeInAnimator.getValue()).start();
        }
        View view = holder.itemView;
        view.announceForAccessibility(view.getContext().getString(R.string.cta_pager_new_content));
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
        final int activeCount = this.callToActionAdapter.activeTypes.size();
        TabbedPagerAdapter holder = this.tabbedPagerAdapter;
        // Only a count of exactly 1 after a removal, for example going from 2 to 1 items, fades
        // the indicator out.
        if (activeCount == 1) {
            ((ValueAnimator) holder.fadeOutAnimator.getValue()).start();
        }
        View view = holder.itemView;
        // The plural form is chosen by the remaining count, which is also its format argument; for
        // example, 2 remaining selects the form for 2 and fills in 2.
        view.announceForAccessibility(view.getContext().getResources().getQuantityString(R.plurals.cta_pager_resolved_content, activeCount, Integer.valueOf(activeCount)));
    }
}
