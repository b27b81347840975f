/*
 * Holds three different two-argument callbacks in one class, chosen by a kind number that each
 * constructor sets. Kinds 0 and 1 treat the arguments as a composer and an Integer, and render an
 * account list row or a toggle row from the stored values. Kind 2 treats them as a navigator and a
 * flow. It builds navigation arguments from the stored flag, the alert id and the intent's pkey
 * extra, then navigates to the security alert landing destination.
 */
package unnamed;

import android.content.Intent;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

public final class NavigationAction3 implements Function2 {
    /**
     * 0 comes from the account-row constructor, 1 from the toggle constructor and 2 from the
     * navigation constructor; how data, arg and flag are read depends on it.
     */
    public final int kind;
    public final Object data;
    public final Object arg;
    public final boolean flag;

    public NavigationAction3(boolean flag, Function1 onChecked, Action onCheckedChanged, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.data = onChecked;
        this.arg = onCheckedChanged;
    }

    public NavigationAction3(AddAccountListItem addAccountListItem, Action action, boolean hasBorder, int changed) {
        this.kind = 0;
        this.data = addAccountListItem;
        this.arg = action;
        this.flag = hasBorder;
    }

    public NavigationAction3(boolean flag, String action, Intent intent) {
        this.kind = 2;
        this.flag = flag;
        this.data = action;
        this.arg = intent;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                AddAccountListItem item = (AddAccountListItem)this.data;
                Action onClick = (Action)this.arg;
                boolean hasBorder = this.flag;
                int changedFlags = 1;
                AddAccountComposables2.accountListItem(item, onClick, hasBorder, composer, MiscUtils.interleaveBits(changedFlags));
                break;
            }
            case 1: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                Function1 onChecked = (Function1)this.data;
                Action onCheckedChanged = (Action)this.arg;
                boolean value = this.flag;
                int changedFlags = 7;
                ToggleComposables.toggleRow(value, onChecked, onCheckedChanged, composer, MiscUtils.interleaveBits(changedFlags));
                break;
            }
            // Any kind other than 0 or 1 lands here. This branch returns a description string
            // instead of Unit.
            default: {
                String alertId = (String)this.data;
                Intent intent = (Intent)this.arg;
                NavViewModel navigator = (NavViewModel)arg1;
                NavFlow flow = (NavFlow)arg2;
                navigator.getClass();
                flow.getClass();
                Pair finishArgument = new Pair("should_finish_containing_activity", this.flag);
                Pair alertArgument = new Pair("security_alert_id", alertId);
                // When the intent has no pkey extra this is null, and it is still added as an
                // argument.
                String pkey = intent.getStringExtra("pkey");
                Pair[] arguments = new Pair[]{finishArgument, alertArgument, new Pair("pkey", pkey)};
                // The arguments are applied before the navigate call.
                NavArguments.apply(navigator, Bundles.of(arguments));
                navigator.navigate(R.id.security_alert_landing_destination, null, null);
                return "Starting auth factor change nested flow";
            }
        }

        // Kinds 0 and 1 return Unit after rendering.
        return Unit.a;
    }
}
