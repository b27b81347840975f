package app.flow2;

import ak.a_2;

import bk.l_2;

/**
 * Supplier that always returns Boolean.FALSE; use the shared INSTANCE.
 */
public final class FalseProvider extends l_2 implements a_2 {
    public static final FalseProvider INSTANCE = new FalseProvider(0);

    public FalseProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
