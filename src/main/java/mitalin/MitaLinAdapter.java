/*
 * Turns a list of report and explanation items into status cards in a RecyclerView.
 * getItemViewType maps each item to view type 50 or 51. onCreateViewHolder inflates the matching
 * layout and wraps its views in a StatusCardBinding held by a ReportViewHolder or an
 * ExplanationViewHolder. onBindViewHolder then fills that binding from the item at the same
 * position. The binding's secondaryView holds a TextView for reports and a LinearLayout for
 * explanations, so the casts in onBindViewHolder hold only while the view type and the bind branch
 * agree. The items field is a plain public list, and assigning it does not notify RecyclerView by
 * itself.
 */
package mitalin;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.BadgedImageWidget;

import app.ui.binding.StatusCardBinding;

import java.util.List;

import androidx.viewbinding.ViewBindings;

/**
 * View adapter, that provides view representations of the data items.
 */
public final class MitaLinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until a list is assigned; every element must implement
     * MitaLinReportItem or MitaLinExplanationItem.
     */
    public List<MitaLinItem> items = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    // View type 50 is a report section, 51 an explanation section.
    @Override
    public int getItemViewType(int position) {
        MitaLinItem item = items.get(position);

        // Reports are tested first, so an item implementing both interfaces gets view type 50;
        // onBindViewHolder tests in the same order.
        if (item instanceof MitaLinReportItem) {
            return 50;
        }
        if (item instanceof MitaLinExplanationItem) {
            return 51;
        }
        // Any other MitaLinItem reaches here and throws before a holder is created for it.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched again by position; the branch order matches getItemViewType, so the
        // holder created for this view type is the one cast below.
        MitaLinItem item = items.get(position);
        if (item instanceof MitaLinReportItem) {
            // The holder must come from onCreateViewHolder for the view type that getItemViewType
            // gave this position. A mismatch means the two disagree.
            if (!(holder instanceof ReportViewHolder)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ReportViewHolder vh = (ReportViewHolder) holder;
            MitaLinReportItem mitaLinReportSection = (MitaLinReportItem) item;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mitaLinReportSection, "mitaLinReportSection");
            StatusCardBinding binding = vh.binding;

            // The card's context supplies both the description and the title text.
            Context context = binding.getContainer().getContext();

            ((BadgedImageWidget) binding.contentView).setBadge(
                    mitaLinReportSection.getIconRes(),
                    mitaLinReportSection.getBadge()
            );

            // The provider runs on every bind with the card's context. A null result hides the
            // description with GONE, and a non-null one makes it visible again on a recycled
            // holder that had it hidden.
            CharSequence description = (CharSequence) mitaLinReportSection
                    .getDescriptionProvider()
                    .invoke(context);
            // For report cards, onCreateViewHolder puts a TextView in secondaryView.
            Object descriptionView = binding.secondaryView;
            if (description != null) {
                TextView scDetailDescription = (TextView) descriptionView;
                scDetailDescription.setVisibility(View.VISIBLE);
                scDetailDescription.setText(description);
            } else {
                ((TextView) descriptionView).setVisibility(View.GONE);
            }

            ((TextView) binding.tertiaryView).setText(
                    context.getText(mitaLinReportSection.getTitleRes())
            );
        } else if (item instanceof MitaLinExplanationItem) {
            if (!(holder instanceof ExplanationViewHolder)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ExplanationViewHolder vh = (ExplanationViewHolder) holder;
            MitaLinExplanationItem mitaLinExplanationSection = (MitaLinExplanationItem) item;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mitaLinExplanationSection, "mitaLinExplanationSection");
            StatusCardBinding binding = vh.binding;

            Context context = binding.getContainer().getContext();
            Integer titleRes = mitaLinExplanationSection.getTitle();
            // getTitle may return null, as ResourceListExplanationItem does; the title view is
            // then hidden, and it is shown again when a later bind has a title.
            CharSequence title = titleRes != null ? context.getText(titleRes) : null;

            TextView titleView = (TextView) binding.tertiaryView;
            if (title != null) {
                TextView scDetailTitle = titleView;
                scDetailTitle.setVisibility(View.VISIBLE);
                scDetailTitle.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            // For explanation cards, onCreateViewHolder puts the line container in secondaryView.
            LinearLayout explanationContainer = (LinearLayout) binding.secondaryView;
            // A recycled holder still contains the lines of its previous item, so they are removed
            // before new views are added.
            explanationContainer.removeAllViews();

            List<CharSequence> lines =
                    mitaLinExplanationSection.getBodyLines(context);
            // index counts every entry, spacers included, so lineIndex is the entry's index in
            // lines itself.
            int index = 0;
            // Lines and spacers are added in list order, so the list's order is the on-screen
            // order.
            for (Object o : lines) {
                int lineIndex = index;
                int nextIndex = index + 1;
                // Throws if the counter has wrapped past Integer.MAX_VALUE to a negative value.
                if (lineIndex < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                CharSequence line = (CharSequence) o;
                if (line != null) {
                    TextView textView = new TextView(context);
                    // Every text line except the last entry gets bottom padding, so the gap lies
                    // between lines rather than under the card. Example: with 5 entries
                    // getLastIndex is 4, so text at indexes 0 to 3 is padded and index 4 is not.
                    if (lineIndex < kotlin.collections.CollectionsKt.getLastIndex(lines)) {
                        textView.setPadding(
                                0,
                                0,
                                0,
                                ((Number) vh.bottomPadding.getValue()).intValue()
                        );
                    }
                    textView.setTextAppearance(R.style.TextAppearance_Duo4_Body1);
                    // Extra spacing is 0, so only the multiplier scales line height; both lazy
                    // values are read from resources on the first line that needs them and reused
                    // for later binds of this holder.
                    textView.setLineSpacing(
                            0.0f,
                            ((Number) vh.lineSpacingMultiplier.getValue()).floatValue()
                    );
                    textView.setText(line);
                    explanationContainer.addView(textView);
                } else {
                    // A null line stands for vertical spacing between paragraphs.
                    View spacing = new View(context);
                    // An empty View has no content to size it, so the spacer's height comes from
                    // the spacing_2 dimension as a minimum height.
                    spacing.setMinimumHeight(
                            spacing.getResources().getDimensionPixelSize(R.dimen.spacing_2)
                    );
                    explanationContainer.addView(spacing);
                }
                index = nextIndex;
            }

            // In both layouts contentView is the badgeable_item widget found in
            // onCreateViewHolder.
            BadgedImageWidget badgeableItem = (BadgedImageWidget) binding.contentView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(badgeableItem, "binding.badgeableItem");
            // Explanation cards pass only the item's icon and a null badge, unlike reports, which
            // pass the item's own badge.
            badgeableItem.setBadge(
                    mitaLinExplanationSection.getIconRes(),
                    null
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // 50 and 51 must match the values returned by getItemViewType.
        if (viewType == 50) {
            View inflate =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.security_checkup_report_section, parent, false);
            // i tracks the id of the lookup in progress, so the exception below names the first
            // required view that was not found.
            int i = R.id.badgeable_item;
            BadgedImageWidget badgeableItem =
                    (BadgedImageWidget) ViewBindings.findChildViewById(inflate, R.id.badgeable_item);
            if (badgeableItem != null) {
                i = R.id.sc_detail_description;
                TextView scDetailDescription =
                        (TextView) ViewBindings.findChildViewById(
                                inflate,
                                R.id.sc_detail_description
                        );
                if (scDetailDescription != null) {
                    i = R.id.sc_detail_title;
                    TextView scDetailTitle =
                            (TextView) ViewBindings.findChildViewById(
                                    inflate,
                                    R.id.sc_detail_title
                            );
                    if (scDetailTitle != null) {
                        // This binding's secondaryView is the description TextView, which is what
                        // the report branch of onBindViewHolder expects.
                        return new ReportViewHolder(
                                new StatusCardBinding(
                                        (ConstraintLayout) inflate,
                                        badgeableItem,
                                        (View) scDetailDescription,
                                        scDetailTitle,
                                        6
                                )
                        );
                    }
                }
            }
            // Reached when any lookup returned null; i then holds the id of the first missing
            // view.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else if (viewType == 51) {
            View inflate =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.security_checkup_explanation_section, parent, false);
            int i = R.id.badgeable_item;
            BadgedImageWidget badgeableItem =
                    (BadgedImageWidget) ViewBindings.findChildViewById(inflate, R.id.badgeable_item);
            if (badgeableItem != null) {
                // Same lookup chain as the report layout, except that the middle view must be the
                // explanation LinearLayout.
                i = R.id.sc_detail_explanation_container;
                LinearLayout scDetailExplanationContainer =
                        (LinearLayout) ViewBindings.findChildViewById(
                                inflate,
                                R.id.sc_detail_explanation_container
                        );
                if (scDetailExplanationContainer != null) {
                    i = R.id.sc_detail_title;
                    TextView scDetailTitle =
                            (TextView) ViewBindings.findChildViewById(
                                    inflate,
                                    R.id.sc_detail_title
                            );
                    if (scDetailTitle != null) {
                        // This binding's secondaryView is the LinearLayout container, which is
                        // what the explanation branch of onBindViewHolder expects.
                        return new ExplanationViewHolder(
                                new StatusCardBinding(
                                        (ConstraintLayout) inflate,
                                        badgeableItem,
                                        scDetailExplanationContainer,
                                        scDetailTitle,
                                        5
                                )
                        );
                    }
                }
            }
            // As above, i names the first missing view of the explanation layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // Only 50 and 51 are produced by getItemViewType.
        throw new IllegalArgumentException("Unknown viewType: " + viewType);
    }
}
