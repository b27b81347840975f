/*
 * Gives a NavController callback that moves on from one add-account list item. The variant and the
 * item's type together pick the destination. With variant 0, a ThirdParty item goes to
 * ActionHeadBackToApp and any other item goes to ActionGoToAccountActivationSecond. Any other
 * variant always goes to ActionGoToEnterActivationCode with the same item.
 */
package app.addaccount.scan;

import app.ui.account.ActionGoToEnterActivationCode;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivationItemLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int variant;

    public final AddAccountListItem item;

    public ActivationItemLambda(AddAccountListItem addAccountListItem, int variant) {
        super(1);
        this.variant = variant;
        this.item = addAccountListItem;
    }

    public final void navigate(androidx.navigation.NavController navigationController) {
        int variant = this.variant;
        AddAccountListItem addAccountListItem = this.item;
        // The item is captured at construction, so the destination reflects the item as it was
        // when the callback was built.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // The subtype check is made at navigation time, on the stored item.
                if (addAccountListItem instanceof AddAccountListItem.ThirdParty) {
                    Intrinsics.checkNotNullParameter(addAccountListItem, "accountActivationItem");
                    navigationController.navigate(new ActionHeadBackToApp(addAccountListItem));
                } else {
                    Intrinsics.checkNotNullParameter(addAccountListItem, "accountActivationItem");
                    navigationController.navigate(new ActionGoToAccountActivationSecond(addAccountListItem));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                Intrinsics.checkNotNullParameter(addAccountListItem, "accountActivationItem");
                navigationController.navigate(new ActionGoToEnterActivationCode(addAccountListItem));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches call navigate; the variant split is made inside it, and the callback
        // always returns Unit.
        switch (this.variant) {
            case 0:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            default:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
        }
    }
}
