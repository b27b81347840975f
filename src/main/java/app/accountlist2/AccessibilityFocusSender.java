package app.accountlist2;

import android.view.View;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

import ak.a_2;
import bk.l_2;
import pj.n_2;

public final class AccessibilityFocusSender extends l_2 implements a_2 {
    public final AccountCardView accountCardView;
    public final int mode;


    public AccessibilityFocusSender(AccountCardView accountCardView, int mode) {
        super(0);
        this.mode = mode;
        this.accountCardView = accountCardView;
    }

    /**
     * Every mode sends the same accessibility event from the card view, so the mode value does not
     * change the outcome.
     */
    public Object invoke() {
        n_2 unit = n_2.a;
        View view = this.accountCardView;
        switch (this.mode) {
            case 0:
                view.sendAccessibilityEvent(32);
                return unit;

            default:
                view.sendAccessibilityEvent(32);
                return unit;
        }
    }
}
