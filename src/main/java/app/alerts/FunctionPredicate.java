package app.alerts;

import androidx.compose.ui.platform.d2_2;

import functions.Function1;
import runtime.Intrinsics;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(d2_2 function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        // The function must return a non-null Boolean; any other result fails the cast or the
        // unboxing.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
