package app.accountadd;

import ah.g_2;

import app.nav.args.ActionFactoriesKt;

import bk.l_2;

import ak.k_2;

import e4.v_2;

import pj.n_2;

public final class NavigateLambda extends l_2 implements k_2 {
    /**
     * The lambda holds no state, so one shared instance serves every call.
     */
    public static final NavigateLambda INSTANCE = new NavigateLambda(1);

    public NavigateLambda(int i) {
        super(i);
    }

    
    @Override
    public final Object invoke(Object obj) {
        v_2 receiver = (v_2) obj;
        g_2.G(receiver, "$this$withNavigationController");
        // Navigates to the accounts screen with the factory's default arguments.
        receiver.n(ActionFactoriesKt.navToAccountsAction(null, 3));
        return n_2.a;
    }
}
