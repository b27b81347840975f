package app.security;

import com.selroto.cryptocomply.crypto.CryptoServicesRegistrar;
import com.selroto.cryptocomply.crypto.fips.FipsStatus;

/**
 * Centralized checks for FIPS and approved-only crypto runtime status.
 */
public abstract class CryptoModeStatus {

    /**
     * Approved-only mode state of the registered CC provider.
     */
    public static boolean isApprovedOnlyMode() {
        // Exceptions from the registrar are not caught here. Callers decide how to handle them.
        return CryptoServicesRegistrar.isInApprovedOnlyMode();
    }

    /**
     * FIPS readiness status from CC.
     */
    public static boolean isFipsReady() {
        // Exact, case-sensitive match. Any other message, including null, counts as not ready.
        return "READY".equals(FipsStatus.getStatusMessage());
    }
}
