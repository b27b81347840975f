/*
 * Holds a status card whose ViewPager2 pages through call-to-action cards, with a dot-style
 * TabLayout linked by TabLayoutMediator. The constructor sets the pager's adapter before attaching
 * the mediator and registers a data observer, a page-change listener and a layout listener. The
 * observer and the layout listener share a BooleanRef that triggers one extra layout pass.
 * updateTabAccessibility runs at construction and on every page change: it shows the tabs and an
 * accessibility view reading page n of total when more than one type is active. The two fade
 * animators sit in Lazy fields and are built on first use.
 */
package app.accountlist2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import app.restore3.CallToActionAdapter;
import app.restore3.CallToActionType;
import app.ui.binding.StatusCardBinding;
import com.welsarix.duomobile.R;
import com.google.android.material.tabs.TabLayout;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabbedPagerAdapter extends RecyclerView.ViewHolder {
    public static final int DEFAULT_MODE = 0;

    public final Lazy fadeInAnimator;

    public final Lazy fadeOutAnimator;

    /**
     * Animates the tab row's alpha linearly from fromAlpha to toAlpha over millis; the holder
     * argument is only null-checked through getClass.
     */
    public static final ValueAnimator createFadeAnimator(
            TabbedPagerAdapter adapter,
            TabLayout tabLayout,
            long millis,
            float fromAlpha,
            float toAlpha
    ) {
        adapter.getClass();
        ValueAnimator animator = ValueAnimator.ofFloat(fromAlpha, toAlpha);
        animator.setDuration(millis);
        animator.setInterpolator(new LinearInterpolator());
        // ofFloat yields boxed Float values, so the unboxing cast holds for every frame.
        animator.addUpdateListener(animation -> tabLayout.setAlpha((Float) animation.getAnimatedValue()));
        return animator;
    }

    /**
     * With three active types and the pager on item 1, the description gets (2, 3). With one or no
     * types only the accessibility view is hidden, and the tab row keeps whatever visibility it
     * had.
     */
    public final void updateTabAccessibility(StatusCardBinding binding, CallToActionAdapter adapter) {
        int itemCount = adapter.activeTypes.size();
        if (itemCount > 1) {
            TabLayout tabLayout = (TabLayout) binding.secondaryView;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
            tabLayout.setVisibility(View.VISIBLE);
            View tabLayoutAccessibility = (View) binding.tertiaryView;
            Intrinsics.checkNotNullExpressionValue(tabLayoutAccessibility, "binding.tabLayoutAccessibility");
            tabLayoutAccessibility.setVisibility(View.VISIBLE);
            // The pager index is zero-based; adding 1 gives the page number that is spoken.
            int position = ((ViewPager2) binding.contentView).getCurrentItem() + 1;
            Context context = itemView.getContext();
            tabLayoutAccessibility.setContentDescription(context
                    .getString(R.string.cta_pager_content_description, position, itemCount));
        } else {
            View tabLayoutAccessibility = (View) binding.tertiaryView;
            Intrinsics.checkNotNullExpressionValue(tabLayoutAccessibility, "binding.tabLayoutAccessibility");
            tabLayoutAccessibility.setVisibility(View.GONE);
        }
    }

    public TabbedPagerAdapter(StatusCardBinding binding, final CallToActionAdapter callToActionAdapter) {
        super(binding.getContainer());

        TabFadeAnimatorProvider fadeInProvider = new TabFadeAnimatorProvider(this, binding, 1);
        this.fadeInAnimator = LazyKt.lazy(fadeInProvider);

        TabFadeAnimatorProvider fadeOutProvider = new TabFadeAnimatorProvider(this, binding, 0);
        this.fadeOutAnimator = LazyKt.lazy(fadeOutProvider);

        ViewPager2 viewPager2 = (ViewPager2) binding.contentView;
        // With four CallToActionType values the limit is 3, so pages of every type stay alive
        // around the current one. ViewPager2 rejects limits below 1 other than its default marker,
        // so this needs at least two values.
        viewPager2.setOffscreenPageLimit(CallToActionType.values().length - 1);
        viewPager2.setAdapter(callToActionAdapter);

        TabLayout tabLayout = (TabLayout) binding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
        // Tabs start hidden, and the next call shows them only when more than one type is active.
        tabLayout.setVisibility(View.GONE);
        updateTabAccessibility(binding, callToActionAdapter);

        // The tabs are plain page dots, so a tab needs no setup.
        TabLayoutMediator mediator = new TabLayoutMediator(
                (TabLayout) tabLayout,
                viewPager2, (tab, position) -> { }
        );
        // TabLayoutMediator.attach needs the pager's adapter to be set, which the setAdapter call
        // above ensures.
        mediator.attach();

        // Starts true so the first layout change after construction triggers one extra pass; the
        // same reference goes to CallToActionPagerObserver.
        BooleanRef holder = new BooleanRef();
        holder.element = true;
        CallToActionPagerObserver callback = new CallToActionPagerObserver(this, binding, callToActionAdapter, holder);
        callToActionAdapter.registerAdapterDataObserver(callback);

        // Added straight to the pager's page-change callback list.
        TabPageChangeListener listener = new TabPageChangeListener(this, binding, callToActionAdapter);
        viewPager2.registerOnPageChangeCallback(listener);

        // After a change of the cards, the next layout measures the pager again for the new page.
        View.OnLayoutChangeListener finishCallback = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (holder.element) {
                holder.element = false;
                // Clearing the flag first limits this to one extra pass per set; posting defers
                // requestLayout until the current layout pass has finished.
                v.post(v::requestLayout);
            }
        };
        viewPager2.addOnLayoutChangeListener(finishCallback);
    }
}
