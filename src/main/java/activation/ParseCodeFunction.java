/*
 * Wraps ActivationCode.parse as a one-argument function object, shared through the static
 * instance.
 */
package activation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParseCodeFunction extends Lambda implements Function1 {
    public static final ParseCodeFunction instance = new ParseCodeFunction(1);

    public ParseCodeFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        String code = (String) obj;
        // A null code throws here before parsing; parse failures propagate from
        // ActivationCode.parse unchanged.
        Intrinsics.checkNotNullParameter(code, "code");
        return ActivationCode.parse(code);
    }
}
