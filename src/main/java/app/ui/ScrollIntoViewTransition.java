/*
 * Transition that records no values. When end values are captured for its card, it scrolls the
 * card's RecyclerView parent so that the card lies within the list's visible height.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;


import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class ScrollIntoViewTransition extends Transition {
    public final View cardView;

    public ScrollIntoViewTransition(AccountCardView accountCardView) {
        this.cardView = accountCardView;
    }

    /**
     * Left empty: the transition records no start state and animates nothing itself.
     */
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
    }

    /** Scrolls the parent RecyclerView so that the card, if it fits, is fully visible. */
    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        if (Intrinsics.areEqual(transitionValues.view, this.cardView)) {
            View view = this.cardView;
            // A card that is neither laid out nor sized has no usable top and bottom, so it is
            // skipped.
            if (view.isLaidOut() || view.getWidth() != 0 || view.getHeight() != 0) {
                ViewParent parent = view.getParent();
                Object parentList;
                if (parent instanceof RecyclerView) {
                    parentList = parent;
                } else {
                    parentList = null;
                }

                RecyclerView recyclerView = (RecyclerView)parentList;
                if (recyclerView != null) {
                    int height = recyclerView.getHeight();
                    int top = view.getTop();
                    int bottom = view.getBottom();
                    // A card as tall as the list or taller is never scrolled. Example: with a list
                    // height of 1000, a card with top 900 and bottom 1100 scrolls by 100, and a
                    // card with top -50 scrolls by -50 to bring its top edge in.
                    if (view.getHeight() < recyclerView.getHeight()) {
                        if (top < 0) {
                            recyclerView.scrollBy(0, top);
                        } else if (bottom > height) {
                            recyclerView.scrollBy(0, bottom - height);
                        }
                    }
                }
            }
        }

    }
}
