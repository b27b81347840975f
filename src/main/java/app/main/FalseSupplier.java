/*
 * Supplies a constant: invoke always returns Boolean.FALSE, and INSTANCE is one shared instance
 * built at class load.
 */
package app.main;

import functions.Function0;
import lambdas.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    public FalseSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
