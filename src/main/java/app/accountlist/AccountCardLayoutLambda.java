/*
 * Builds layout values for an account card, choosing the result by the variant passed in with the
 * card. Variants 0 to 3 return an m_2 made by createConstraintSet. Variants 0, 1 and 2 start from
 * the card's default constraints and variant 3 from its collapsed constraints, each then adjusted
 * by a fixed series of calls on card view ids. Any other variant instead returns g_2.R0 applied to
 * the customer logo, account type label and account label views of the card binding.
 */
package app.accountlist;

import ah.g_2;

import android.view.View;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;

import kotlin.jvm.functions.Function0;

import m2.m_2;

import org.jetbrains.annotations.NotNull;

public final class AccountCardLayoutLambda extends Lambda<Object> implements Function0<Object> {

    /**
     * Fixed at construction; it picks the branch in both invoke and createConstraintSet.
     */
    public final int variant;
    public final AccountCardView3 view;
    
@NotNull
public final m_2 createConstraintSet() {
    AccountCardView3 cardView = view;
    // invoke calls this only for variants 0 to 3, so from there the default branch serves variant
    // 3.
    switch (variant) {
        case 0:
            m_2 m22 = new m_2();
            m22.e(AccountCardView3.getDefaultConstraintsOf(cardView));
            // Sizes come from the card's resources through getDimensionPixelSize, so they are
            // whole pixels for the current display.
            int spacing3 = cardView.getResources().getDimensionPixelSize(R.dimen.spacing_3);
            int spacing5 = cardView.getResources().getDimensionPixelSize(R.dimen.spacing_5);
            int smallLogoSize = cardView.getResources().getDimensionPixelSize(R.dimen.account_card_logo_width_small);

            // The logo background gets spacing5 in both d.b and d.c, and the logo gets the small
            // logo width in both, so each has equal values in the pair.
            m22.j(R.id.customer_logo_background).d.b = spacing5;
            m22.j(R.id.customer_logo_background).d.c = spacing5;

            m22.j(R.id.customer_logo).d.b = smallLogoSize;
            m22.j(R.id.customer_logo).d.c = smallLogoSize;
            m22.p(R.id.menu_button, 8);
            m22.o(R.id.account_type_label, 3, 0);
            m22.o(R.id.account_type_label, 6, spacing3);

            m22.f(R.id.account_type_label, 6, R.id.customer_logo_background, 7);
            m22.f(R.id.account_type_label, 3, R.id.customer_logo_background, 3);

            m22.p(R.id.divider, 4);

            m22.p(R.id.group_passcode_area, 8);
            m22.p(R.id.passcode_label, 8);
            m22.p(R.id.passcode, 8);
            m22.p(R.id.accessible_passcode, 8);
            m22.p(R.id.passcode_show_button, 8);

            m22.q(R.id.group_account_disabled_decorations, 1);

            return m22;

        case 1:
            m_2 m23 = new m_2();
            m23.e(AccountCardView3.getDefaultConstraintsOf(cardView));
            m23.p(R.id.reconnect_button, 0);

            m23.p(R.id.group_passcode_area, 8);
            m23.p(R.id.passcode_label, 8);
            m23.p(R.id.passcode, 8);
            m23.p(R.id.accessible_passcode, 8);
            m23.p(R.id.passcode_show_button, 8);

            m23.q(R.id.group_account_disabled_decorations, 1);

            return m23;

        case 2:
            m_2 m24 = new m_2();
            m24.e(AccountCardView3.getDefaultConstraintsOf(cardView));

            m24.q(R.id.group_refresh_passcode, 1);
            m24.q(R.id.totp_countdown_timer, 1);
            m24.q(R.id.group_account_disabled_decorations, 1);
            return m24;

        default:
            m_2 m2 = new m_2();

            m2.e(AccountCardView3.getCollapsedConstraintsOf(cardView));

            m2.p(R.id.color_bar, 8);
            m2.q(R.id.group_account_disabled_decorations, 0);
            m2.p(R.id.group_account_disabled_decorations, 8);

            return m2;
    }

}

    public AccountCardLayoutLambda(AccountCardView3 view, int i) {
        super(0);
        this.variant = i;
        this.view = view;
    }

    
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return createConstraintSet();
            case 1:
                return createConstraintSet();
            case 2:
                return createConstraintSet();
            case 3:
                return createConstraintSet();
            default:
                // Variants outside 0 to 3 produce no constraint set; the three binding views are
                // wrapped in one array for g_2.R0.
                return g_2.R0(new View[]{
                    (View) view.getBinding().customerLogo,
                    (View) view.getBinding().accountTypeLabel,
                    (View) view.getBinding().accountLabel
                });
        }
    }
}
