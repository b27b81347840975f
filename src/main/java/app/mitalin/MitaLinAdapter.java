/*
 * RecyclerView adapter that shows a checkup list as one header row, one row per item and one
 * footer row, so each row position is one more than its item index. The owner assigns items and
 * headerItem directly. getItemViewType maps position 0 to header type 1, the last position to
 * footer type 3 and everything between to row type 2, and both onCreateViewHolder and
 * onBindViewHolder rely on that mapping. Header binding turns the PushAuthState into a
 * count-specific subtitle and either an all-passing illustration or a BadgedCountDrawable. Row
 * binding fills in the text, a badged icon and a click handler that passes the item to the shared
 * listener.
 */
package app.mitalin;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.accountselect.VerificationResult;
import app.ui.binding.MitaLinRowBinding;
import app.ui.binding.TroubleshootHeaderBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.BadgedImageWidget;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class MitaLinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Given to every row holder created here; a row click passes the bound MitaLinItem to it.
     */
    public final MitaLinClickListener clickListener;
    /**
     * The rows shown between header and footer, read at position minus one. It starts empty, so a
     * new adapter shows only a header and a footer.
     */
    public List items;
    /**
     * The header state; the owner sets it together with items, then notifies the adapter.
     */
    public PushAuthState headerItem = NoFailures.INSTANCE;

    public MitaLinAdapter(MitaLinClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        // Two extra positions hold the header and the footer; e.g. 3 items give 5 positions:
        // header 0, rows 1 to 3 and footer 4.
        return this.items.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        // With no items, position 1 equals size + 1 and becomes the footer.
        return position == this.items.size() + 1 ? 3 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int failureCount = 0;
        if (position == 0) {
            // Each branch checks that the holder type matches the view type for the position, so a
            // mismatched holder fails at once instead of at a later cast.
            if (!(holder instanceof HeaderViewHolder)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            PushAuthState headerItem = this.headerItem;
            TroubleshootHeaderBinding binding = headerViewHolder.binding;
            int variant = binding.variant;
            TextView header = binding.textView;
            Context context = binding.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int itemCount;
            // NoFailures counts as zero failures. Any other state must be HasFailures, or
            // NoWhenBranchMatchedException is thrown.
            if (Intrinsics.areEqual(headerItem, NoFailures.INSTANCE)) {
                itemCount = 0;
            } else {
                if (!(headerItem instanceof HasFailures)) {
                    throw new NoWhenBranchMatchedException();
                }
                itemCount = ((HasFailures) headerItem).failureCount;
            }
            // The seven-failure string is preset as the starting value, and case 7 keeps it;
            // counts below 0 or above 7 throw.
            int resId = R.string.header_subtitle_seven_failures;
            switch (itemCount) {
                case 0:
                    resId = R.string.header_subtitle_zero_failures;
                    break;
                case 1:
                    resId = R.string.header_subtitle_one_failure;
                    break;
                case 2:
                    resId = R.string.header_subtitle_two_failures;
                    break;
                case 3:
                    resId = R.string.header_subtitle_three_failures;
                    break;
                case 4:
                    resId = R.string.header_subtitle_four_failures;
                    break;
                case 5:
                    resId = R.string.header_subtitle_five_failures;
                    break;
                case 6:
                    resId = R.string.header_subtitle_six_failures;
                    break;
                case 7:
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled security checkup item count: " + itemCount + ". If there are new Security Checkup items, add more count strings to handle this case.");
            }
            String text = context.getString(resId);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(resId)");
            header.setText(text);
            Drawable headerDrawable;
            // NoFailures gets the all-passing illustration. Otherwise the count is drawn as a
            // badge, and the BadgedCountDrawable constructor throws for a count outside 1 to the
            // number of entries.
            if (Intrinsics.areEqual(headerItem, NoFailures.INSTANCE)) {
                headerDrawable = ContextCompat.getDrawable(context, R.drawable.ill_all_items_passing);
                Intrinsics.checkNotNull(headerDrawable);
            } else {
                if (!(headerItem instanceof HasFailures)) {
                    throw new NoWhenBranchMatchedException();
                }
                headerDrawable = new BadgedCountDrawable(context, ((HasFailures) headerItem).failureCount);
            }
            binding.imageView.setImageDrawable(headerDrawable);
            // failureCount stays 0 for NoFailures, so this lookup also selects the zero-failure
            // string in that case.
            if (!Intrinsics.areEqual(headerItem, NoFailures.INSTANCE)) {
                if (!(headerItem instanceof HasFailures)) {
                    throw new NoWhenBranchMatchedException();
                }
                failureCount = ((HasFailures) headerItem).failureCount;
            }
            int subtitleRes = R.string.header_subtitle_seven_failures;
            switch (failureCount) {
                case 0:
                    subtitleRes = R.string.header_subtitle_zero_failures;
                    break;
                case 1:
                    subtitleRes = R.string.header_subtitle_one_failure;
                    break;
                case 2:
                    subtitleRes = R.string.header_subtitle_two_failures;
                    break;
                case 3:
                    subtitleRes = R.string.header_subtitle_three_failures;
                    break;
                case 4:
                    subtitleRes = R.string.header_subtitle_four_failures;
                    break;
                case 5:
                    subtitleRes = R.string.header_subtitle_five_failures;
                    break;
                case 6:
                    subtitleRes = R.string.header_subtitle_six_failures;
                    break;
                case 7:
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled security checkup item count: " + failureCount + ". If there are new Security Checkup items, add more count strings to handle this case.");
            }
            String string = context.getString(subtitleRes);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
            header.setText(string);
            return;
        }
        // The last position is the footer, which takes no data.
        if (position == this.items.size() + 1) {
            if (!(holder instanceof FooterViewHolder)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            return;
        }
        if (!(holder instanceof MitaLinRowViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        MitaLinRowViewHolder rowViewHolder = (MitaLinRowViewHolder) holder;
        // Row positions start at 1, so the item index is the position minus one.
        MitaLinItem item = (MitaLinItem) this.items.get(position - 1);
        Intrinsics.checkNotNullParameter(item, "item");
        MitaLinRowBinding rowBinding = rowViewHolder.binding;
        // getTitleId returns the passing or failing title id fixed when the item was built.
        rowBinding.rowDescription.setText(rowBinding.root.getResources().getString(item.getTitleId()));
        boolean isFailing = item instanceof FailingItem;
        TextView rowBody = rowBinding.rowBody;
        // Only failing rows show a body line.
        if (isFailing) {
            Intrinsics.checkNotNullExpressionValue(rowBody, "binding.mitaLinRowBody");
            rowBody.setVisibility(View.VISIBLE);
            rowBody.setText(rowBinding.root.getResources().getString(((FailingItem) item).descriptionId));
        } else {
            Intrinsics.checkNotNullExpressionValue(rowBody, "binding.mitaLinRowBody");
            rowBody.setVisibility(View.GONE);
        }
        // The icon image comes from the entry and the badge from the item's class; any item that
        // is not a PassingItem gets the FAILED badge.
        int drawableId = item.getEntryType().getDrawable();
        VerificationResult badgeType = item instanceof PassingItem ? VerificationResult.PASSED : VerificationResult.FAILED;
        rowBinding.rowIcon.setBadge(drawableId, badgeType);
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        rowBinding.root.setOnClickListener(v -> rowViewHolder.listener.onItemClicked(item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1: inflate the header layout without attaching it, since RecyclerView attaches item
        // views itself, then look up the required children one by one.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_security_checkup_header_item, parent, false);
            int missingId = R.id.sc_header_illustration;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.sc_header_illustration);
            if (imageView != null) {
                missingId = R.id.sc_header_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.sc_header_subtitle);
                if (subtitleView != null) {
                    missingId = R.id.sc_header_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.sc_header_title);
                    if (titleView != null) {
                        // The title view only has to exist. The binding keeps the root, the
                        // illustration and the subtitle view, with variant 0.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        TroubleshootHeaderBinding troubleshootHeaderBinding = new TroubleshootHeaderBinding(constraintLayout, imageView, subtitleView, 0);
                        return new HeaderViewHolder(troubleshootHeaderBinding);
                    }
                }
            }
            // missingId holds the id of the first child that was not found, so the message names
            // it.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Type 2: inflate a row and require the chevron, body, description and icon children, in
        // that order. The chevron is checked for presence but not kept.
        if (viewType == 2) {
            int defaultValue = MitaLinRowViewHolder.DEFAULT_VALUE;
            MitaLinClickListener listener = this.clickListener;
            Intrinsics.checkNotNullParameter(listener, "listener");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_security_checkup_list_item, parent, false);
            int missingId = R.id.security_checkup_chevron;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.security_checkup_chevron)) != null) {
                missingId = R.id.security_checkup_row_body;
                TextView rowBody = (TextView) ViewBindings.findChildViewById(view, R.id.security_checkup_row_body);
                if (rowBody != null) {
                    missingId = R.id.security_checkup_row_description;
                    TextView rowDescription = (TextView) ViewBindings.findChildViewById(view, R.id.security_checkup_row_description);
                    if (rowDescription != null) {
                        missingId = R.id.security_checkup_row_icon;
                        BadgedImageWidget badgedImageWidget = (BadgedImageWidget) ViewBindings.findChildViewById(view, R.id.security_checkup_row_icon);
                        if (badgedImageWidget != null) {
                            CardView cardView = (CardView) view;
                            MitaLinRowBinding mitaLinRowBinding = new MitaLinRowBinding(cardView, rowBody, rowDescription, badgedImageWidget);
                            return new MitaLinRowViewHolder(mitaLinRowBinding, listener);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; missingId names that child, as in the
            // header branch.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Only types 1, 2 and 3 come from getItemViewType; any other value is rejected.
        if (viewType != 3) {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_security_checkup_footer_item, parent, false);
        if (view != null) {
            // The footer layout's root is itself the TextView, so the inflated view is cast
            // directly.
            return new FooterViewHolder((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
