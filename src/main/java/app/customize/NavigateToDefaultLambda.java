/*
 * Stateless navigation action that, when given a NavController, navigates to the accounts
 * destination.
 */
package app.customize;

import app.nav.args.ActionFactoriesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavController;

public final class NavigateToDefaultLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NavigateToDefaultLambda INSTANCE = new NavigateToDefaultLambda(1);

    public NavigateToDefaultLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        NavController navigationController = (NavController) obj;
        Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
        navigationController.navigate(ActionFactoriesKt.actionNavToAccounts(null, 3));
        return Unit.INSTANCE;
    }
}
