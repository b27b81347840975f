/*
 * Builds defaultSharedFlow once, at class load, as an e_2 over FalseProvider.INSTANCE.
 */
package app.flow2;

import m1.e_2;

public abstract class FlowDefaults {
    public static final e_2 defaultSharedFlow;

    static {
        new ScopedLambda(2, null);
        defaultSharedFlow = new e_2(FalseProvider.INSTANCE);
    }
}
