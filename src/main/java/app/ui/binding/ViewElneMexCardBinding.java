/*
 * Holds the views of one account card on the reorder screen: the labels, a colour bar, a logo, a
 * decoration group and the move up and move down buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_move_account_card, the account card of the reorder screen.
 */
public final class ViewElneMexCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView accountLabel;
    public final TextView accountTypeLabel;
    public final View colorBar;
    public final ImageView customerLogo;
    /**
     * Because this is a Group, the decorations it references are shown or hidden together by
     * setting its visibility once.
     */
    public final Group groupAccountDisabledDecorations;
    public final ImageButton moveDownButton;
    public final ImageButton moveUpButton;

    /**
     * The two ImageButtons arrive last, down before up. Passing them in the other order compiles
     * but swaps the move directions.
     */
    public ViewElneMexCardBinding(ConstraintLayout root, TextView accountLabel, TextView accountTypeLabel, View colorBar,
            ImageView customerLogo, Group groupAccountDisabledDecorations, ImageButton moveDownButton,
            ImageButton moveUpButton) {
        this.root = root;
        this.accountLabel = accountLabel;
        this.accountTypeLabel = accountTypeLabel;
        this.colorBar = colorBar;
        this.customerLogo = customerLogo;
        this.groupAccountDisabledDecorations = groupAccountDisabledDecorations;
        this.moveDownButton = moveDownButton;
        this.moveUpButton = moveUpButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
