/*
 * Supplies the FIPS readiness check, true only when the status message equals READY.
 */
package app.security;

import java.util.function.BooleanSupplier;

public final class FipsReadyProbe implements BooleanSupplier {
    @Override
    public final boolean getAsBoolean() {
        return CryptoModeStatus.isFipsReady();
    }
}
