/*
 * Adapts a Kotlin one-argument function to java.util.function.Function so it can be passed to
 * Map.computeIfAbsent, casting each result to Integer.
 */
package app.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.function.Function;

public final class IntegerFunctionAdapter implements Function {
    public final Function1 mapper;

    public IntegerFunctionAdapter(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 fn = this.mapper;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        return (Integer) fn.invoke(obj);
    }
}
