/*
 * Holds the views of a reconnect-account screen in three layouts, each constructor fixing its
 * layoutType. Type 0 has a ConstraintLayout root with two Buttons. Type 1 has a ScrollView root
 * with a ReconnectAccountCardView card and a Guideline header. Type 2 has a CardView root whose
 * button slots hold Guidelines and whose header is an ImageView. getRoot casts rootView back to
 * the class matching layoutType.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welsarix.duomobile.ui.reconnect_account.ReconnectAccountCardView;

public final class ReconnectAccountBinding implements androidx.viewbinding.ViewBinding {
    public final int layoutType;
    public final ViewGroup rootView;
    /**
     * A ReconnectAccountCardView for layoutType 1 and a plain View for 0 and 2.
     */
    public final View card;
    public final TextView title;
    /**
     * A Guideline for layoutType 1 and an ImageView for 0 and 2.
     */
    public final View headerView;
    /**
     * A Button for layoutType 0 and 1 and a Guideline for 2; secondaryButton follows the same
     * split.
     */
    public final View primaryButton;
    public final View secondaryButton;
    public final TextView detailText;

    public ReconnectAccountBinding(
            final ScrollView rootView,
            final ReconnectAccountCardView card,
            final TextView title,
            final Guideline headerView,
            final Button primaryButton,
            final Button secondaryButton,
            final TextView detailText
    ) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.card = card;
        this.title = title;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.detailText = detailText;
    }

    /**
     * Parameter order differs from the other constructors: title and detailText come before the
     * two Guidelines, then card and header.
     */
    public ReconnectAccountBinding(
            final CardView rootView,
            final TextView title,
            final TextView detailText,
            final Guideline primaryButton,
            final Guideline secondaryButton,
            final View card,
            final ImageView headerView
    ) {
        this.layoutType = 2;
        this.rootView = rootView;
        this.title = title;
        this.detailText = detailText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.headerView = headerView;
    }

    /**
     * Another parameter order again: card comes after title, and the two Buttons come after the
     * header.
     */
    public ReconnectAccountBinding(
            final ConstraintLayout rootView,
            final TextView title,
            final View card,
            final ImageView headerView,
            final Button primaryButton,
            final Button secondaryButton,
            final TextView detailText
    ) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.title = title;
        this.card = card;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.detailText = detailText;
    }

    @Override
    public final View getRoot() {
        // Each constructor pairs its layoutType with the root class cast here (0 ConstraintLayout,
        // 1 ScrollView, 2 through default CardView), so the cast matches for every binding they
        // create.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ScrollView) rootView;
            default:
                return (CardView) rootView;
        }
    }
}
