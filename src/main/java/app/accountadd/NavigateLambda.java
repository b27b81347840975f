/*
 * Supplies a shared one-argument function that takes a NavController, navigates it to
 * ActionNavToAccounts built with null and false, and returns Unit.
 */
package app.accountadd;

import kotlin.jvm.internal.Intrinsics;

import app.nav.args.ActionNavToAccounts;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class NavigateLambda extends Lambda implements Function1 {
    /**
     * Arity 1 matches the single NavController argument that invoke expects.
     */
    public static final NavigateLambda INSTANCE = new NavigateLambda(1);

    public NavigateLambda(int i) {
        super(i);
    }

    
    @Override
    public final Object invoke(Object obj) {
        NavController receiver = (NavController) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$withNavigationController");
        receiver.navigate(new ActionNavToAccounts(null, false));
        return Unit.INSTANCE;
    }
}
