/*
 * Adapts a Kotlin one-argument function that returns a Boolean to java.util.function.Predicate.
 */
package app.alerts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The function's result is unboxed, so a null or non-Boolean return throws instead of
        // counting as false.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
