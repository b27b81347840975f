package mitalin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.BadgedImageWidget;

import analytics.events.EventLabels;

import app.ui.binding.StatusCardBinding;

import java.util.List;

import p4.t1_2;
import p4.v0_2;

/**
 * View adapter, that provides view representations of the data items.
 */
public final class MitaLinAdapter extends v0_2 {

    /**
     * Rows are read from this list by index. Both the count and every bind go through it, so the
     * list and the adapter's view of it must change together.
     */
    public List<MitaLinItem> items = qj.v_2.a;

    @Override
    public int a() {
        return items.size();
    }

    // View type 50 is a report section, 51 an explanation section.
    @Override
    public int c(int position) {
        MitaLinItem item = items.get(position);

        if (item instanceof MitaLinReportItem) {
            return 50;
        }
        if (item instanceof MitaLinExplanationItem) {
            return 51;
        }
        // Reached only by an item that is neither a report nor an explanation.
        throw new IllegalStateException();
    }

    @Override
    public void f(t1_2 holder, int position) {
        MitaLinItem item = items.get(position);
        if (item instanceof MitaLinReportItem) {
            // The holder must come from h for the view type that c gave this position. A mismatch
            // means the two disagree.
            if (!(holder instanceof ReportViewHolder)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ReportViewHolder vh = (ReportViewHolder) holder;
            MitaLinReportItem mitaLinReportSection = (MitaLinReportItem) item;
            ah.g_2.G(mitaLinReportSection, "mitaLinReportSection");
            StatusCardBinding binding = vh.binding;

            Context context = binding.getContainer().getContext();

            ((BadgedImageWidget) binding.contentView).setBadge(
                    mitaLinReportSection.getIconRes(),
                    mitaLinReportSection.getBadge()
            );

            CharSequence description = (CharSequence) mitaLinReportSection
                    .getDescriptionProvider()
                    .invoke(context);
            // For report cards, h puts a TextView in secondaryView.
            Object obj = binding.secondaryView;
            // A null description hides the line instead of showing empty text.
            if (description != null) {
                TextView scDetailDescription = (TextView) obj;
                scDetailDescription.setText(description);
            } else {
                ((TextView) obj).setVisibility(View.GONE);
            }

            ((TextView) binding.primaryView).setText(
                    context.getText(mitaLinReportSection.getTitleRes())
            );
        } else if (item instanceof MitaLinExplanationItem) {
            if (!(holder instanceof ExplanationViewHolder)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ExplanationViewHolder vh = (ExplanationViewHolder) holder;
            MitaLinExplanationItem mitaLinExplanationSection = (MitaLinExplanationItem) item;
            ah.g_2.G(mitaLinExplanationSection, "mitaLinExplanationSection");
            StatusCardBinding binding = vh.binding;

            Context context = binding.getContainer().getContext();
            Integer titleRes = mitaLinExplanationSection.getTitle();
            CharSequence title = titleRes != null ? context.getText(titleRes) : null;

            TextView titleView = (TextView) binding.primaryView;
            // Visibility is set both ways because a holder can be bound again for an item whose
            // title is null.
            if (title != null) {
                TextView scDetailTitle = titleView;
                scDetailTitle.setVisibility(View.VISIBLE);
                scDetailTitle.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            // For explanation cards, h puts the line container in secondaryView.
            LinearLayout explanationContainer = (LinearLayout) binding.secondaryView;
            // Cleared first so that binding a holder again does not append lines to those of its
            // previous item.
            explanationContainer.removeAllViews();

            List<CharSequence> lines =
                    mitaLinExplanationSection.getBodyLines(context);
            // i counts every entry, spacers included, so position1 is the entry's index in lines
            // itself.
            int i = 0;
            for (Object o : lines) {
                int position1 = i;
                int i2 = i + 1;
                if (position1 < 0) {
                    ah.g_2.B1();
                }
                CharSequence line = (CharSequence) o;
                // Non-null entries become styled text lines. Null entries become fixed-height
                // spacers.
                if (line != null) {
                    TextView textView = new TextView(context);
                    if (position1 < ah.g_2.o0(lines)) {
                        textView.setPadding(
                                0,
                                0,
                                0,
                                ((Number) vh.bottomPadding.getValue()).intValue()
                        );
                    }
                    textView.setTextAppearance(R.style.TextAppearance_Duo4_Body1);
                    textView.setLineSpacing(
                            0.0f,
                            ((Number) vh.lineSpacingMultiplier.getValue()).floatValue()
                    );
                    textView.setText(line);
                    explanationContainer.addView(textView);
                } else {
                    // A null line stands for vertical spacing between paragraphs.
                    Context context2 = context;
                    View spacing = new View(context2);
                    spacing.setMinimumHeight(
                            spacing.getResources().getDimensionPixelSize(R.dimen.spacing_2)
                    );
                    explanationContainer.addView(spacing);
                    context = context2;
                }
                i = i2;
            }

            BadgedImageWidget badgeableItem = (BadgedImageWidget) binding.contentView;
            ah.g_2.F(badgeableItem, "binding.badgeableItem");
            badgeableItem.setBadge(
                    mitaLinExplanationSection.getIconRes(),
                    null
            );
        }
    }

    @Override
    public t1_2 h(RecyclerView parent, int viewType) {
        ah.g_2.G(parent, "parent");
        // 50 and 51 must match the values returned by c.
        if (viewType == 50) {
            View inflate =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.security_checkup_report_section, parent, false);
            // i tracks the id being looked up, so the exception below names the view that was
            // missing.
            int i = R.id.badgeable_item;
            BadgedImageWidget badgeableItem =
                    (BadgedImageWidget) vb.a_2.D(inflate, R.id.badgeable_item);
            if (badgeableItem != null) {
                i = R.id.sc_detail_description;
                TextView scDetailDescription =
                        (TextView) vb.a_2.D(
                                inflate,
                                R.id.sc_detail_description
                        );
                if (scDetailDescription != null) {
                    i = R.id.sc_detail_title;
                    TextView scDetailTitle =
                            (TextView) vb.a_2.D(
                                    inflate,
                                    R.id.sc_detail_title
                            );
                    if (scDetailTitle != null) {
                        // This binding's secondaryView is the description TextView, which is what
                        // the report branch of f expects.
                        return new ReportViewHolder(
                                new StatusCardBinding(
                                        (ConstraintLayout) inflate,
                                        badgeableItem,
                                        scDetailDescription,
                                        scDetailTitle,
                                        6
                                )
                        );
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else if (viewType == 51) {
            View inflate =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.security_checkup_explanation_section, parent, false);
            int i = R.id.badgeable_item;
            BadgedImageWidget badgeableItem =
                    (BadgedImageWidget) vb.a_2.D(inflate, R.id.badgeable_item);
            if (badgeableItem != null) {
                i = R.id.sc_detail_explanation_container;
                LinearLayout scDetailExplanationContainer =
                        (LinearLayout) vb.a_2.D(
                                inflate,
                                R.id.sc_detail_explanation_container
                        );
                if (scDetailExplanationContainer != null) {
                    i = R.id.sc_detail_title;
                    TextView scDetailTitle =
                            (TextView) vb.a_2.D(
                                    inflate,
                                    R.id.sc_detail_title
                            );
                    if (scDetailTitle != null) {
                        // This binding's secondaryView is the LinearLayout container, which is
                        // what the explanation branch of f expects.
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
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // Only 50 and 51 are produced by c.
        throw new IllegalArgumentException(EventLabels.concatWithInt("Unknown viewType: ", viewType));
    }
}
