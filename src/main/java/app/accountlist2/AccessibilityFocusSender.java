/*
 * Wraps an account card view in a no-argument Kotlin function that, when invoked, makes the card
 * send an accessibility event and returns Unit.
 */
package app.accountlist2;

import android.view.View;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AccessibilityFocusSender extends Lambda<Object> implements Function0<Object> {
    public final AccountCardView accountCardView;
    public final int mode;


    public AccessibilityFocusSender(AccountCardView accountCardView, int mode) {
        super(0);
        this.mode = mode;
        this.accountCardView = accountCardView;
    }

    /**
     * The 0 branch and the default branch both send event type 32 from the card, so the mode value
     * does not change the outcome.
     */
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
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
