/*
 * Wraps AccountTypes.setComposeStrategyAndContent as a shared two-argument Kotlin function
 * reference, SET_COMPOSE_STRATEGY. invoke forwards to j, which casts, null-checks and calls the
 * static method, then returns Unit.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.ComposeView;

import app.ui.support.AccountTypes;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ComposeStrategyBinder extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity two, owner class, target name and JVM signature; the last int is passed unchanged to
     * FunctionReferenceImpl.
     */
    public static final ComposeStrategyBinder SET_COMPOSE_STRATEGY = new ComposeStrategyBinder(2, AccountTypes.class, "setComposeStrategyAndContent", "setComposeStrategyAndContent(Landroidx/compose/ui/platform/ComposeView;Lkotlin/jvm/functions/Function2;)V", 1);

    public ComposeStrategyBinder(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }

    /**
     * Arguments are cast first, so anything other than a ComposeView and an Function2 throws
     * ClassCastException before the call.
     */
    public final Object j(Object obj, Object obj2) {
        ComposeView composeView = (ComposeView) obj;
        Function2 content = (Function2) obj2;
        // Null arguments fail here under the labels p0 and p1, before AccountTypes is reached.
        Intrinsics.checkNotNullParameter(composeView, "p0");
        Intrinsics.checkNotNullParameter(content, "p1");
        AccountTypes.setComposeStrategyAndContent(composeView, content);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return j(obj, obj2);
    }
}
