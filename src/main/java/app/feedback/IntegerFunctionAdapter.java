package app.feedback;

import java.util.function.Function;

import app.callbacks.CallbackAdapter;
import functions.Function1;
import runtime.KotlinHelpers;

/**
 * Adapts a Kotlin Function1 for Map.computeIfAbsent. A result that is not an Integer throws
 * ClassCastException.
 */
public final class IntegerFunctionAdapter implements Function {
    public final Function1 mapper;

    public IntegerFunctionAdapter(CallbackAdapter mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 fn = this.mapper;
        KotlinHelpers.checkNotNullParameter(fn, "$tmp0");
        return (Integer) fn.invoke(obj);
    }
}
