package app.push.ui;

import ah.g_2;

import ak.n_2;

import androidx.compose.ui.platform.ComposeView;

import app.ui.support.AccountTypes;

import bk.i_2;

public final class ComposeStrategyBinder extends i_2 implements n_2 {
    /**
     * One shared instance bound to AccountTypes.setComposeStrategyAndContent; the two strings name
     * that method and its JVM signature.
     */
    public static final ComposeStrategyBinder SET_COMPOSE_STRATEGY = new ComposeStrategyBinder(2, AccountTypes.class, "setComposeStrategyAndContent", "setComposeStrategyAndContent(Landroidx/compose/ui/platform/ComposeView;Lkotlin/jvm/functions/Function2;)V", 1);

    public ComposeStrategyBinder(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }

    /**
     * Arguments are cast first, so anything other than a ComposeView and an n_2 throws
     * ClassCastException before the call.
     */
    public final Object j(Object obj, Object obj2) {
        ComposeView composeView = (ComposeView) obj;
        n_2 content = (n_2) obj2;
        g_2.G(composeView, "p0");
        g_2.G(content, "p1");
        AccountTypes.setComposeStrategyAndContent(composeView, content);
        return pj.n_2.a;
    }
}
