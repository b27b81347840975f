/*
 * Exposes the approved-only mode check as a raw Callable, so call returns the result as a boxed
 * Boolean.
 */
package app.security;

import java.util.concurrent.Callable;

public final class ApprovedOnlyProbe implements Callable {
    @Override
    public final Object call() {
        return CryptoModeStatus.isApprovedOnlyMode();
    }
}
