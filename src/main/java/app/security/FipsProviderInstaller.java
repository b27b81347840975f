/*
 * Sets the approved-only system property, then appends three security providers in order: the FIPS
 * provider, the Bouncy Castle JSSE provider and the spongycastle BouncyCastleProvider.
 * Security.addProvider appends each one at the lowest priority, so earlier ones are preferred.
 * Failures while adding the first two are caught and reported. The third addition is unguarded, so
 * an exception it throws leaves the constructor.
 */
package app.security;

import analytics.errors.DevAnalyticsException;

import app.analytics.AnalyticsLogger;
import exceptions.ExceptionProvider;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.selroto.cryptocomply.jcajce.provider.CryptoComplyFipsProvider;

import io.Analytics;

import java.security.SecureRandom;
import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;

/**
 * This class installs fips conform security providers
 * into the jvm's security jce
 */
public abstract class FipsProviderInstaller {

  public FipsProviderInstaller() {
    // set approved only mode
    System.setProperty(
      "com.selroto.cryptocomply.fips.approved_only",
      "true"
    );

    // installer for fips provider
    try {
      int rc =
        Security.addProvider(
          new CryptoComplyFipsProvider(
            "C:DEFRND[SHA512];ENABLE{All};",
            new SecureRandom()
          )
        );
      // -1 means the provider was already installed
      if (rc == -1) {
        Analytics.warn();
      }
    } catch (Throwable th) {
      // log the error
      Analytics.error();
      report(
        new DevAnalyticsException(
          DevAnalyticsIssue.ADDING_CRYPTO_COMPLY_FIPS_PROVIDER_FAILED,
          th,
          4
        )
      );
    }

    try {
      // Appended after the FIPS provider, so it ranks below it in provider order; a return of -1
      // again means it was already present.
      int rc = Security.addProvider(new BouncyCastleJsseProvider());
      if (rc == -1) {
        Analytics.warn();
      }
    } catch (Throwable th) {
      Analytics.error();
      report(
        new DevAnalyticsException(
          DevAnalyticsIssue.ADDING_BOUNCY_CASTLE_JSSE_PROVIDER_FAILED,
          th,
          4
        )
      );
    }

    // Not wrapped in try/catch, so a failure here propagates to the subclass constructor.
    Security.addProvider(new BouncyCastleProvider());
  }

  // Reported only once the exception manager is set.
  private static void report(DevAnalyticsException exception) {
    AnalyticsLogger logger = ExceptionProvider.manager;
    if (logger != null) {
      logger.logIssue(exception);
    }
  }
}
