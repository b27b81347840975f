/*
 * Callback for the account list screen. Depending on the action code fixed at construction, it
 * either forwards a main event to the hosting activity or starts the notification permission
 * request.
 */
package unnamed;

import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;

public final class AccountListPermissionHandler implements UnaryCallback {
    public final int action;
    public final AccountListFragment fragment;

    public AccountListPermissionHandler(AccountListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        AccountListFragment accountListFragment = this.fragment;

        // Action 0 dispatches MainEvent through the activity returned by pushBarContainerProvider;
        // any other value requests POST_NOTIFICATIONS through activityResultLauncher. The argument
        // is cast to Void, which has no instances, so only null passes the cast.
        switch (this.action) {
            case 0: {
                Void ignored = (Void) obj;
                ((V4MainActivity) accountListFragment.pushBarContainerProvider.invoke(accountListFragment)).getViewModel().dispatch(MainEvent.INSTANCE);
                return unit;
            }
            default: {
                Void ignored = (Void) obj;
                accountListFragment.activityResultLauncher.b("android.permission.POST_NOTIFICATIONS");
                return unit;
            }
        }
    }
}
