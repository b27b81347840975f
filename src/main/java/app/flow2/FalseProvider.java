/*
 * Stateless Function0 that returns Boolean.FALSE on every call; FlowDefaults uses its shared
 * INSTANCE.
 */
package app.flow2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class FalseProvider extends Lambda implements Function0 {
    /**
     * Arity 0, matching invoke taking no arguments.
     */
    public static final FalseProvider INSTANCE = new FalseProvider(0);

    public FalseProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
