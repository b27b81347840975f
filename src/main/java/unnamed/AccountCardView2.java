/*
 * Builds and applies layout variants for an account card. The binding, the list of views to dim,
 * and five constraint sets each sit behind a LazyValue field set up in the constructor, and each
 * getter casts what getValue returns. Each static build method starts a fresh al1, calls c with
 * one cached set, then calls u, v, i, h, s or g with view ids and pixel sizes.
 * applyCollapsedConstraints and applyExpandedConstraints pass the chosen set to the card's first
 * child, cast to ConstraintLayout, and then restyle the logo background.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.welsarix.duomobile.R;

import java.util.Iterator;
import java.util.List;

public abstract class AccountCardView2 extends AccountCardView3 {

    public static final int DEFAULT_STATE = 0;
    public final LazyValue binding$delegate;
    public final LazyValue viewsDimWhenDisabled$delegate;
    public final LazyValue defaultConstraints$delegate;
    public final LazyValue collapsedConstraints$delegate;
    public final LazyValue fullyExpandedConstraints$delegate;
    public final LazyValue expandedDisabledConstraints$delegate;
    public final LazyValue reconnectInstructionConstraints$delegate;

    public AccountCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // getBinding casts this delegate's value to AccountCardBinding, so the SwitchingTask must
        // yield that type or every view getter below throws ClassCastException.
        this.binding$delegate = new LazyValue(new SwitchingTask(context, 15, this));
        this.viewsDimWhenDisabled$delegate = new LazyValue(new ConstraintProvider(this, 0));
        // Only the default set is built from the context alone through ContextValueSupplier; the
        // other four constraint delegates and the dim list use ConstraintProvider with this view
        // and an index from 0 to 4.
        this.defaultConstraints$delegate = new LazyValue(new ContextValueSupplier(context, 6));
        this.collapsedConstraints$delegate = new LazyValue(new ConstraintProvider(this, 1));
        this.fullyExpandedConstraints$delegate = new LazyValue(new ConstraintProvider(this, 2));
        this.expandedDisabledConstraints$delegate = new LazyValue(new ConstraintProvider(this, 3));
        this.reconnectInstructionConstraints$delegate = new LazyValue(new ConstraintProvider(this, 4));
    }

    /**
     * Takes the collapsed set as its base, passes 8 to u for the color bar, then calls v with 0
     * and u with 8 for the disabled-decorations group, in that order.
     */
    public static al1 buildCollapsedConstraints$lambda$24(AccountCardView2 accountCardView) {
        al1 constraintSet = new al1();
        constraintSet.c(accountCardView.getCollapsedConstraints());
        constraintSet.u(R.id.color_bar, 8);
        constraintSet.v(R.id.group_account_disabled_decorations, 0);
        constraintSet.u(R.id.group_account_disabled_decorations, 8);
        return constraintSet;
    }

    /**
     * Starts from the default set, passes 0 to u for the reconnect button and 8 for the passcode
     * area group and each passcode view one by one, then passes 1 to v for the decorations group.
     */
    public static al1 buildDefaultConstraints$lambda$21(AccountCardView2 accountCardView) {
        al1 constraintSet = new al1();
        constraintSet.c(accountCardView.getDefaultConstraints());
        constraintSet.u(R.id.reconnect_button, 0);
        constraintSet.u(R.id.group_passcode_area, 8);
        constraintSet.u(R.id.passcode_label, 8);
        constraintSet.u(R.id.passcode, 8);
        constraintSet.u(R.id.accessible_passcode, 8);
        constraintSet.u(R.id.passcode_show_button, 8);
        constraintSet.v(R.id.group_account_disabled_decorations, 1);
        return constraintSet;
    }

    /**
     * Unlike the other builders this one changes nothing through u; it only passes 1 to v for the
     * refresh group, the countdown timer and the decorations group.
     */
    public static al1 buildRefreshConstraints$lambda$29(AccountCardView2 accountCardView) {
        al1 constraintSet = new al1();
        constraintSet.c(accountCardView.getDefaultConstraints());
        constraintSet.v(R.id.group_refresh_passcode, 1);
        constraintSet.v(R.id.totp_countdown_timer, 1);
        constraintSet.v(R.id.group_account_disabled_decorations, 1);
        return constraintSet;
    }

    /**
     * The three dimensions are read as pixel sizes; spacing5 goes to both i and h of the logo
     * background and logoWidthSmall to both of the logo, so each stays square.
     */
    public static al1 buildSmallLogoConstraints(AccountCardView2 accountCardView2) {
        al1 constraintSet = new al1();
        constraintSet.c(accountCardView2.getDefaultConstraints());
        int spacing3 = accountCardView2.getResources().getDimensionPixelSize(R.dimen.spacing_3);
        int spacing5 = accountCardView2.getResources().getDimensionPixelSize(R.dimen.spacing_5);
        int logoWidthSmall = accountCardView2.getResources().getDimensionPixelSize(R.dimen.account_card_logo_width_small);
        constraintSet.i(R.id.customer_logo_background, spacing5);
        constraintSet.h(R.id.customer_logo_background, spacing5);
        constraintSet.i(R.id.customer_logo, logoWidthSmall);
        constraintSet.h(R.id.customer_logo, logoWidthSmall);
        constraintSet.u(R.id.menu_button, 8);
        // The label's margins on sides 3 and 6 are set before g anchors those same sides to sides
        // 3 and 7 of the logo background.
        constraintSet.s(R.id.account_type_label, 3, 0);
        constraintSet.s(R.id.account_type_label, 6, spacing3);
        constraintSet.g(R.id.account_type_label, 6, R.id.customer_logo_background, 7);
        constraintSet.g(R.id.account_type_label, 3, R.id.customer_logo_background, 3);
        constraintSet.u(R.id.divider, 4);
        constraintSet.u(R.id.group_passcode_area, 8);
        constraintSet.u(R.id.passcode_label, 8);
        constraintSet.u(R.id.passcode, 8);
        constraintSet.u(R.id.accessible_passcode, 8);
        constraintSet.u(R.id.passcode_show_button, 8);
        constraintSet.v(R.id.group_account_disabled_decorations, 1);
        return constraintSet;
    }

    public static void getBinding$annotations() {
    }

    @Override
    public Group getAccountDisabledDecorationsGroup() {
        return getBinding().groupAccountDisabledDecorations;
    }

    @Override
    public TextView getAccountLabel() {
        return getBinding().accountLabel;
    }

    @Override
    public TextView getAccountTypeLabel() {
        return getBinding().accountTypeLabel;
    }

    @Override
    public AccountCardBinding getBinding() {
        return (AccountCardBinding) this.binding$delegate.getValue();
    }

    @Override
    public View getColorBar() {
        return getBinding().colorBar;
    }

    @Override
    public ImageView getCustomerLogo() {
        return getBinding().customerLogo;
    }

    private View getCustomerLogoBackground() {
        return getBinding().customerLogoBackground;
    }

    private al1 getDefaultConstraints() {
        return (al1) this.defaultConstraints$delegate.getValue();
    }

    private al1 getCollapsedConstraints() {
        return (al1) this.collapsedConstraints$delegate.getValue();
    }

    private al1 getFullyExpandedConstraints() {
        return (al1) this.fullyExpandedConstraints$delegate.getValue();
    }

    private al1 getExpandedDisabledConstraints() {
        return (al1) this.expandedDisabledConstraints$delegate.getValue();
    }

    public final al1 getReconnectInstructionConstraints() {
        return (al1) this.reconnectInstructionConstraints$delegate.getValue();
    }

    @Override
    public List<View> getViewsDimWhenDisabled() {
        // Unchecked cast: the delegate's value must be a List of View for callers to iterate it
        // safely as one.
        return (List) this.viewsDimWhenDisabled$delegate.getValue();
    }

    public final void applyCollapsedConstraints() {
        al1 collapsedConstraints = getCollapsedConstraints();
        // the constraints are applied to the first child layout of this card
        Iterator iterator = new ChildViewIterator(this, 8);
        if(iterator.hasNext()) {
            collapsedConstraints.a((ConstraintLayout) iterator.next());
            // The background resource is reset only after the collapsed set has been applied; on
            // an empty child sequence Log2.fail runs and the background is left as it was.
            getCustomerLogoBackground().setBackgroundResource(R.drawable.account_card_logo_background);
            return;
        }

        Log2.fail("Sequence is empty.");
    }

    public final void applyExpandedConstraints() {
        AccountCardModel viewModel = getViewModel();

        al1 fullyExpandedConstraintSet;

        // A missing view model is treated like a disabled account and gets the expanded-disabled
        // set.
        if(viewModel != null && viewModel.account.isEnabled()) {
            fullyExpandedConstraintSet = getFullyExpandedConstraints();
        } else {
            fullyExpandedConstraintSet = getExpandedDisabledConstraints();
        }

        // spacing_9 and the horizontal padding, both in pixels, and the guideline id are what
        // createLogoConstraints uses to size the logo.
        int logoWidth = this.getResources().getDimensionPixelSize(R.dimen.spacing_9);
        int horizontalPadding = this.getResources().getDimensionPixelSize(R.dimen.account_card_horiz_padding);
        int guideline = R.id.customer_logo_maxwidth_guideline;

        CustomerLogoConstraints customerLogoConstraints = ConstraintHelperUtils.createLogoConstraints(this.getCustomerLogo(),
                logoWidth,
                horizontalPadding,
                guideline);

        al1 expandedConstraintSet;
        // A null result means no logo change, so the cached set is applied as is without a copy.
        if(customerLogoConstraints != null) {
            // adjust a copy so the cached constraint set stays untouched
            al1 clone = new al1();
            clone.c(fullyExpandedConstraintSet);
            customerLogoConstraints.invoke(clone);
            expandedConstraintSet = clone;
        } else {
            expandedConstraintSet = fullyExpandedConstraintSet;
        }

        // The two failure paths differ: with no children Log2.fail is called, while a null first
        // child goes to Assertions.fail.
        if(this.getChildCount() > 0) {
            View root = this.getChildAt(0);
            if(root != null) {
                expandedConstraintSet.a((ConstraintLayout) root);
                // The logo background is synced to the logo only after the new constraints are
                // applied to the root.
                ImageTransitionHelper.syncLogoBackground(this.getCustomerLogoBackground(), this.getCustomerLogo());
            } else {
                Assertions.fail();
            }
        } else {
            Log2.fail("Sequence is empty.");
        }

    }
}
