/*
 * RecyclerView adapter for the troubleshoot screen. Position 0 is a header that summarizes how
 * many checks failed, and each later position shows one check as a status card. The header reads
 * headerItem and the cards read troubleshootItems; both are set from outside, followed by a notify
 * call. onCreateViewHolder inflates and binds a row layout for each view type, and
 * onBindViewHolder fills it. Header text and image come from the failure count, while a card's
 * title, badge, chevron and click handling come from its pass flag and the feature flag.
 */
package app.troubleshoot;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.accountselect.VerificationResult;
import app.di.FeatureImpl;
import app.ui.binding.StatusCardBinding;
import app.ui.binding.TroubleshootHeaderBinding;


import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;
import com.welsarix.duomobile.widgets.BadgedImageWidget;


import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class TroubleshootListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decides whether failing cards get a chevron and become clickable.
     */
    public final FeatureImpl troubleshootingDetailsFeature;
    /**
     * Handed to every item holder and called with the entry of a tapped failing card.
     */
    public final TroubleshootClickListener clickListener;
    /**
     * The header state; the owner sets it together with troubleshootItems, then notifies the
     * adapter.
     */
    public FailureState headerItem = PassingState.INSTANCE;
    /**
     * Each element is read in f as a kotlin.Pair pair. Its a is a TroubleshootEntry and its b a Boolean
     * pass flag.
     */
    public List troubleshootItems;

    public TroubleshootListAdapter(FeatureImpl troubleshootingDetailsFeature, TroubleshootClickListener clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(troubleshootingDetailsFeature, "troubleshootingDetailsFeature");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.troubleshootingDetailsFeature = troubleshootingDetailsFeature;
        this.clickListener = clickListener;
        // Starts empty, so until items are set the list shows only the header.
        this.troubleshootItems = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        // One extra row for the header, so an empty list still gives a count of 1.
        return this.troubleshootItems.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The header uses type 1 and every other row uses type 2, matching the branches in
        // onCreateViewHolder.
        return position == 0 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int title;
        // Header binding: the holder at position 0 must be a HeaderViewHolder, otherwise this
        // throws.
        if (position == 0) {
            if (!(holder instanceof HeaderViewHolder)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // headerItem is read once per bind, so a change to it only shows after position 0 is
            // rebound.
            FailureState failureState = this.headerItem;
            TroubleshootHeaderBinding binding = headerViewHolder.binding;
            int variant = binding.variant;
            Context context = binding.rootView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            // Passing maps to a count of 0; any FailureState other than these two kinds throws.
            if (kotlin.jvm.internal.Intrinsics.areEqual(failureState, PassingState.INSTANCE)) {
                title = 0;
            } else {
                if (!(failureState instanceof FailingState)) {
                    throw new NoWhenBranchMatchedException();
                }
                title = ((FailingState) failureState).failureCount;
            }
            // Each count from 0 to 5 maps to its own subtitle string; FailingState(3), for
            // example, picks the three-failures string, and 6 or more throws.
            if (title == 0) {
                title = R.string.header_subtitle_zero_failures;
            } else if (title == 1) {
                title = R.string.header_subtitle_one_failure;
            } else if (title == 2) {
                title = R.string.header_subtitle_two_failures;
            } else if (title == 3) {
                title = R.string.header_subtitle_three_failures;
            } else if (title == 4) {
                title = R.string.header_subtitle_four_failures;
            } else {
                if (title != 5) {
                    throw new IllegalArgumentException("Unhandled troubleshoot item count: " + title + ". If there are new troubleshoot items, add more count strings to handle this case.");
                }
                title = R.string.header_subtitle_five_failures;
            }
            String text = context.getString(title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "context.getString(resId)");
            TextView textView = binding.textView;
            textView.setText(text);
            Drawable drawable;
            // Passing shows a fixed all-passing illustration; failing builds a
            // FailureIconDrawable, which itself rejects counts below 1.
            if (kotlin.jvm.internal.Intrinsics.areEqual(failureState, PassingState.INSTANCE)) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ill_all_items_passing);
                kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
            } else {
                if (!(failureState instanceof FailingState)) {
                    throw new NoWhenBranchMatchedException();
                }
                // A new drawable is built on each bind, so each rebind loads its lazy layers
                // again.
                drawable = new FailureIconDrawable(context, ((FailingState) failureState).failureCount);
            }
            binding.imageView.setImageDrawable(drawable);
            // The count-to-string mapping runs a second time, and the resulting text is set again
            // on the same view.
            if (kotlin.jvm.internal.Intrinsics.areEqual(failureState, PassingState.INSTANCE)) {
                title = 0;
            } else {
                if (!(failureState instanceof FailingState)) {
                    throw new NoWhenBranchMatchedException();
                }
                title = ((FailingState) failureState).failureCount;
            }
            if (title == 0) {
                title = R.string.header_subtitle_zero_failures;
            } else if (title == 1) {
                title = R.string.header_subtitle_one_failure;
            } else if (title == 2) {
                title = R.string.header_subtitle_two_failures;
            } else if (title == 3) {
                title = R.string.header_subtitle_three_failures;
            } else if (title == 4) {
                title = R.string.header_subtitle_four_failures;
            } else {
                if (title != 5) {
                    throw new IllegalArgumentException("Unhandled troubleshoot item count: " + title + ". If there are new troubleshoot items, add more count strings to handle this case.");
                }
                title = R.string.header_subtitle_five_failures;
            }
            String text2 = context.getString(title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text2, "context.getString(resId)");
            textView.setText(text2);
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Item rows sit one past their list index because the header takes position 0;
            // position 3 reads element 2.
            kotlin.Pair keyValuePair = (kotlin.Pair) this.troubleshootItems.get(position - 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyValuePair, "pair");
            // The feature flag is read at bind time, so toggling it only affects rows bound
            // afterwards.
            FeatureImpl playIntegrityCheck = this.troubleshootingDetailsFeature;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playIntegrityCheck, "troubleshootingDetailsFeature");
            StatusCardBinding statusCardBinding = itemViewHolder.binding;
            TextView textView2 = (TextView) statusCardBinding.tertiaryView;
            // The pass flag is unboxed, so a null Boolean in a pair throws NullPointerException
            // here.
            Boolean passed = (Boolean) keyValuePair.getSecond();
            boolean booleanValue = passed.booleanValue();
            Object entry = keyValuePair.getFirst();
            ViewGroup viewGroup = statusCardBinding.container;
            // The title is the entry's passing or failing string resource, resolved through the
            // card's resources.
            textView2.setText(booleanValue ? ((CardView) viewGroup).getResources().getString(((TroubleshootEntry) entry).getPassingTitle()) : ((CardView) viewGroup).getResources().getString(((TroubleshootEntry) entry).getFailingTitle()));
            // secondaryView is cast to the chevron ImageView; contentView, set after the branches,
            // is the badged icon, which gets PASSED or FAILED from the same flag on every bind.
            Object chevron = statusCardBinding.secondaryView;
            // A failing entry gets a visible chevron and a click handler only while the feature is
            // enabled. A passing entry hides the chevron, drops its listener and
            // is made non-clickable.
            if (!passed.booleanValue() && ((FeatureImpl) playIntegrityCheck).isEnabled()) {
                ((ImageView) chevron).setVisibility(View.VISIBLE);
                ((ImageView) chevron).setImageResource(R.drawable.ic_chevron_right);
                ((CardView) viewGroup).setOnClickListener(v -> itemViewHolder.listener.onEntryClicked((TroubleshootEntry) entry));
            } else if (passed.booleanValue()) {
                ((ImageView) chevron).setVisibility(View.GONE);
                // setOnClickListener marks a view clickable even when given null, so
                // setClickable(false) has to come after it.
                View v = (CardView) viewGroup;
                v.setOnClickListener((View.OnClickListener) null);
                v.setClickable(false);
            }
            ((BadgedImageWidget) statusCardBinding.contentView).setBadge(((TroubleshootEntry) entry).getDrawableIcon(), passed.booleanValue() ? VerificationResult.PASSED : VerificationResult.FAILED);
        } else {
            // Any non-header row whose holder is not an ItemViewHolder throws.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 1 inflates the header layout and 2 inflates the list item.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_troubleshoot_header_item, parent, false);
            // missingId is advanced before each lookup, so when findChildViewById returns null the
            // exception names the first view that is absent.
            int missingId = R.id.troubleshoot_header_illustration;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.troubleshoot_header_illustration);
            if (imageView != null) {
                missingId = R.id.troubleshoot_header_subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.troubleshoot_header_subtitle);
                if (textView != null) {
                    missingId = R.id.troubleshoot_header_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.troubleshoot_header_title);
                    if (textView2 != null) {
                        // The inflated root is cast to ConstraintLayout, so the header layout's
                        // root must be one.
                        ConstraintLayout layout = (ConstraintLayout) inflate;
                        TroubleshootHeaderBinding headerBinding = new TroubleshootHeaderBinding(layout, imageView, textView, 1);
                        return new HeaderViewHolder(headerBinding);
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        } else if (viewType == 2) {
            int itemViewType = ItemViewHolder.itemViewType;
            TroubleshootClickListener clickListener = this.clickListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "listener");
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_troubleshoot_list_item, parent, false);
            int missingId = R.id.troubleshoot_row_item_chevron;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.troubleshoot_row_item_chevron);
            if (imageView2 != null) {
                missingId = R.id.troubleshoot_row_item_icon;
                BadgedImageWidget badgedImageWidget = (BadgedImageWidget) ViewBindings.findChildViewById(inflate2, R.id.troubleshoot_row_item_icon);
                if (badgedImageWidget != null) {
                    missingId = R.id.troubleshoot_row_item_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.troubleshoot_row_item_title);
                    if (textView3 != null) {
                        // The item layout's root must be a CardView, which ItemViewHolder also
                        // relies on when it casts the binding root.
                        CardView cardView = (CardView) inflate2;
                        StatusCardBinding statusCardBinding = new StatusCardBinding(cardView, imageView2, badgedImageWidget, textView3);
                        // Every item holder shares this adapter's single click listener.
                        return new ItemViewHolder(statusCardBinding, clickListener);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        } else {
            // Unknown types throw instead of returning a holder; getItemViewType only yields 1 or
            // 2.
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }
}
