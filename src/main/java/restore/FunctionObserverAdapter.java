/*
 * Adapts a one-argument Kotlin function to the TaskResultListener interface. Each onResult call
 * passes the result object straight to the wrapped function, whatever the value of kind.
 */
package restore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import mc.TaskResultListener;

public final class FunctionObserverAdapter implements TaskResultListener {
    public final int kind;
    public final Function1 function;

    public FunctionObserverAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // mc.TaskResultListener
    public final void onResult(Object obj) {
        int i = kind;
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        if (i == 0) {
            tmp0.invoke(obj);
        } else {
            tmp0.invoke(obj);
        }
    }
}
