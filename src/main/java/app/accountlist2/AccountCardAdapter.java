/*
 * Feeds a RecyclerView list whose first row is a call-to-action pager, whose second row is the
 * account list header, and whose remaining rows are account cards, one per entry of filteredItems.
 * getItemViewType maps each position to one of three view types, and onCreateViewHolder builds the
 * matching holder; onBindViewHolder then wires the card or header to its data. Binding a card
 * writes colors and labels back into its AccountCardViewModel and consumes that model's one-shot
 * revealOnBind flag. Partial updates arrive as payloads: a VisibilityPayload toggles the other
 * cards instead of rebinding, and a RefreshPayload skips the bind.
 */
package app.accountlist2;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.addaccount.scan.AddAccountClickListener;
import app.ui.binding.AddAccountTypeBinding;
import app.ui.binding.StatusCardBinding;
import app.restore3.CallToActionAdapter;
import analytics.events.EventLabels;
import app.ui.support.DebouncedClickListener;

public final class AccountCardAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements Filterable {
    public final AddAccountClickListener addAccountClickListener;
    public final AccountCardActionListener accountCardAccountActionListener;
    public final CallToActionAdapter callToActionAdapter;
    /**
     * Unfiltered card view models, kept beside the filtered list that the card rows are actually
     * read from.
     */
    public List allItems;
    /**
     * Source of every card row: row position p reads index p - 2, and the header title counts its
     * size.
     */
    public List filteredItems;
    /**
     * Built on the first getFilter call and reused afterwards; it is handed this adapter.
     */
    public final kotlin.Lazy filter;

    public AccountCardAdapter(AddAccountClickListener addAccountClickListener, AccountCardActionListener accountCardAccountActionListener, CallToActionAdapter callToActionAdapter) {
        super();
        this.addAccountClickListener = addAccountClickListener;
        this.accountCardAccountActionListener = accountCardAccountActionListener;
        this.callToActionAdapter = callToActionAdapter;
        // Both lists start as one shared empty list, so getItemCount is 2 before any data arrives.
        filteredItems = allItems = kotlin.collections.CollectionsKt.emptyList();
        filter = kotlin.LazyKt.lazy(() -> new AccountCardFilter(this));
    }

    // The first two rows are the call-to-action pager and the list header.
    @Override
    public final int getItemCount() {
        // For example, 3 filtered accounts give 5 rows: positions 0 and 1 for the fixed rows, and
        // 2 to 4 for the cards.
        return 2 + this.filteredItems.size();
    }

    /**
     * Position 0 is type 100, position 1 is type 101, and every other position is type 102.
     * onCreateViewHolder must build holders for exactly these three values.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 100;
        }
        return position != 1 ? 102 : 101;
    }

    @Override
    public final Filter getFilter() {
        // Lazy returns Object, so the value is cast; every call returns the same filter instance.
        return (AccountCardFilter) this.filter.getValue();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AccountCardViewHolder) {
            AccountCardViewHolder cardHolder = (AccountCardViewHolder) viewHolder;
            // Card holders exist only at positions 2 and above, so position 2 reads index 0;
            // filteredItems must still hold that index when the bind runs, or get throws.
            final AccountCardViewModel viewModel = (AccountCardViewModel) this.filteredItems.get(position - 2);
            AccountCardActionListener actionListener = cardHolder.actionListener;
            final AccountCardView view = cardHolder.cardView;
            view.setActionListener(actionListener);
            view.bind(viewModel);
            // Holders are reused across accounts, so both branches set the click state. A
            // tap-to-reveal card toggles on any tap, while any other card drops a listener left
            // from a previous account and stops being clickable.
            if (viewModel.tapToReveal) {
                view.setOnClickListener(new AccountCardClickListener(viewModel, 0));
            }
            else {
                view.setOnClickListener(null);
                view.setClickable(false);
            }
            // Every listener is rebuilt on each bind so that it captures this view model, not the
            // one the recycled view showed before.
            view.getBinding().getRoot().setOnLongClickListener(new AccountCardLongClickListener(viewModel));
            view.getBinding().passcodeShowButton.setOnClickListener(new AccountCardClickListener(viewModel, 1));
            view.getBinding().refreshPasscodeButton.setOnClickListener(new AccountCardClickListener(viewModel, 2));
            final View reconnectButton = view.getBinding().reconnectButton;
            ReconnectClickAction reconnectCallback = new ReconnectClickAction(viewModel, 0);
            // The reconnect action is wrapped in DebouncedClickListener rather than set on the
            // button directly.
            reconnectButton.setOnClickListener(new DebouncedClickListener(reconnectCallback));
            // The view model's colors are overwritten with the card's real default background and
            // the highlight resource, so animateHighlight later runs between the colors this card
            // actually uses.
            int defaultColor = view.getCardBackgroundColor().getDefaultColor();
            int highlight = view.getContext().getColor(R.color.highlight);
            viewModel.baseColor = defaultColor;
            viewModel.highlightColor = highlight;
            final androidx.lifecycle.MutableLiveData mutableLiveData = viewModel.mutableButtonLabel;
            final Integer buttonLabel = (Integer) mutableLiveData.getValue();
            // A card rebound while showing the copied label goes back to the copy label, and its
            // background is reset to the default color below.
            if (buttonLabel != null && buttonLabel.intValue() == R.string.passcode_copied_button_label) {
                mutableLiveData.setValue(R.string.passcode_copy_button_label);
            }
            viewModel.mutableBackgroundColor.setValue(defaultColor);
            io.DebugLog.e();
            // revealOnBind is one-shot. It is cleared after the first bind, even when the account
            // has no passcode generator and nothing is revealed, so later rebinds never reveal
            // again.
            if (viewModel.revealOnBind) {
                if (!viewModel.account.hasNoOtpGenerator()) {
                    // Tap-to-reveal cards go through toggle so that their toggle state changes
                    // together with the passcode; other cards call revealPasscode directly.
                    if (viewModel.tapToReveal) {
                        viewModel.toggle();
                    }
                    else {
                        viewModel.revealPasscode();
                    }
                }
                viewModel.revealOnBind = false;
            }
        }
        else if (viewHolder instanceof AccountListWrapper) {
            AccountListWrapper header = (AccountListWrapper) viewHolder;
            // The count comes from filteredItems, so the title follows the search. With 3 or more
            // cards the counted title is used, for example the counted string with 3; with 0 to 2
            // cards the plain title is used.
            final int size = this.filteredItems.size();
            AddAccountTypeBinding binding = header.source;
            View root = binding.getRoot();
            ((TextView) binding.addAccountTypeName).setText(size >= 3
                    ? root.getResources().getString(R.string.account_list_title_accounts_counted, Integer.valueOf(size))
                    : root.getResources().getString(R.string.account_list_title));
            ((Button) binding.addAccountTypeIcon).setOnClickListener(v -> addAccountClickListener.onAddAccountClicked());
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position, List list) {
        // A payload list that is empty, or that holds neither payload type, falls through to the
        // full bind at the end.
        boolean hasVisibilityPayload = false;
        for (Object payload : list) {
            if (payload instanceof VisibilityPayload) {
                hasVisibilityPayload = true;
                break;
            }
        }
        if (hasVisibilityPayload) {
            // Reset the toggle of every other card.
            int cardIndex = position - 2;
            int index = 0;
            for (Object item : filteredItems) {
                AccountCardViewModel viewModel = (AccountCardViewModel) item;
                // Only cards whose toggle state is exactly FALSE are toggled, and toggle does
                // nothing on a card without tapToReveal.
                if (index != cardIndex && Intrinsics.areEqual(viewModel.toggleState.getValue(), Boolean.FALSE)) {
                    viewModel.toggle();
                }
                index++;
            }
            return;
        }
        // A RefreshPayload that came without a VisibilityPayload leaves the holder as it is.
        for (Object payload : list) {
            if (payload instanceof RefreshPayload) {
                return;
            }
        }
        onBindViewHolder(viewHolder, position);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 100: {
                CallToActionAdapter adapter = this.callToActionAdapter;
                // Each row is inflated with attachToRoot false because RecyclerView attaches the
                // view itself.
                final View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_call_to_action, recyclerView, false);
                // missingId follows each lookup, so the exception names the first missing child,
                // checked in the order pager, tab layout, accessibility view.
                int missingId = R.id.call_to_action_view_pager;
                ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.call_to_action_view_pager);
                if (viewPager2 != null) {
                    missingId = R.id.tab_layout;
                    final TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tab_layout);
                    if (tabLayout != null) {
                        missingId = R.id.tab_layout_accessibility;
                        final View accessibilityView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tab_layout_accessibility);
                        if (accessibilityView != null) {
                            final StatusCardBinding statusCardBinding = new StatusCardBinding((ConstraintLayout) view, viewPager2, tabLayout, accessibilityView, 3);
                            holder = new TabbedPagerAdapter(statusCardBinding, adapter);
                            break;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 101: {
                final View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_account_list_header, recyclerView, false);
                int missingId = R.id.accounts_header_title;
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.accounts_header_title);
                if (titleView != null) {
                    missingId = R.id.add_account_button;
                    Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.add_account_button);
                    if (button != null) {
                        // The header layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout layout = (LinearLayout) view;
                        AddAccountTypeBinding binding = new AddAccountTypeBinding(layout, titleView, button, 4);
                        holder = new AccountListWrapper(binding);
                        break;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 102: {
                final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_account_card, recyclerView, false);
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                // The card layout's root must be an AccountCardView, and every card holder gets
                // the same action listener.
                holder = new AccountCardViewHolder((AccountCardView) inflate, this.accountCardAccountActionListener);
                break;
            }
            default: {
                // getItemViewType returns only 100, 101 and 102, so this branch is reached only
                // when the method is called with some other value, for example 103.
                throw new IllegalArgumentException("Unsupported view type (" + viewType + ")");
            }
        }
        return holder;
    }
}
