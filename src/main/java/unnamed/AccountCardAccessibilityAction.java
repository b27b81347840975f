/*
 * Wraps an AccountCardView as a no-argument callback. When invoked, it asks the view to send
 * accessibility event 32 and returns Unit.
 */
package unnamed;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

public final class AccountCardAccessibilityAction implements Function0 {
    /**
     * Selects the switch branch in invoke. Both branches send the same event and return Unit, so
     * every value behaves alike.
     */
    public final int classId;
    public final AccountCardView view;

    public AccountCardAccessibilityAction(AccountCardView view, int classId) {
        this.classId = classId;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        AccountCardView accountCardView = this.view;
        switch (i) {
            case 0:
                int i2 = AccountCardView.classInitMarker;
                accountCardView.sendAccessibilityEvent(32);
                return unit;
            default:
                int i3 = AccountCardView.classInitMarker;
                accountCardView.sendAccessibilityEvent(32);
                return unit;
        }
    }
}
