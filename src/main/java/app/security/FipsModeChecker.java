/*
 * Reports FIPS as active only when a provider named CCJ is registered, the status is ready, and
 * approved-only mode is on.
 */
package app.security;

import com.selroto.cryptocomply.crypto.CryptoServicesRegistrar;
import com.selroto.cryptocomply.crypto.fips.FipsStatus;

import java.security.Security;

public final class FipsModeChecker {

  public static boolean isFipsActive() {
    return
      Security.getProvider("CCJ") != null &&
        FipsStatus.isReady() &&
        CryptoServicesRegistrar.isInApprovedOnlyMode();
  }
}
