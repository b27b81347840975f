/*
 * A single shared one-argument function that accepts a Throwable and discards it, returning Unit.
 */
package app.wearable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IgnoreErrorHandler
        extends Lambda
        implements Function1 {
    public static final IgnoreErrorHandler INSTANCE;

    static {
        INSTANCE = new IgnoreErrorHandler(1);
    }

    public IgnoreErrorHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object exception) {
        // A non-Throwable argument fails the cast and null fails the check; otherwise nothing
        // happens.
        Intrinsics.checkNotNullParameter((Throwable) exception, "it");
        return Unit.INSTANCE;
    }
}
