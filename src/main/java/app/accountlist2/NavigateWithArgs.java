/*
 * Navigates with two stored ints, with the variant fixed at construction choosing the target.
 * Variant 0 goes to the move-accounts action, and every other variant shows the simple error
 * dialog. invoke casts its argument to NavController and returns Unit.
 */
package app.accountlist2;

import androidx.navigation.NavController;

import app.nav.args.ActionShowSimpleErrorDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateWithArgs extends Lambda<Object> implements Function1<Object, Object> {
    public final int variant;
    public final int firstArg;
    public final int secondArg;

    /**
     * The variant comes last here, while the two ints are passed on in the order given.
     */
    public NavigateWithArgs(int firstArg, int secondArg, int variant) {
        super(1);
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public final void applyTo(NavController navController) {
        int variant = this.variant;
        int secondArg = this.secondArg;
        int firstArg = this.firstArg;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                // firstArg and secondArg reach both actions in the same order.
                navController.navigate(new ActionAccountsToMoveAccounts(firstArg, secondArg));
                return;
            default:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                navController.navigate(new ActionShowSimpleErrorDialog(firstArg, secondArg));
                return;
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                applyTo((NavController) o);
                return unit;
            default:
                applyTo((NavController) o);
                return unit;
        }
    }
}
