/*
 * Checked exception that wraps a ConnectionResult which carries a resolution.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableException extends Exception {
  public final ConnectionResult connectionResult;

  public ResolvableException(ConnectionResult connectionResult) {
    // Construction fails unless the result's b is non-zero and its c is non-null; a null result
    // throws NullPointerException first.
    ArgumentChecks.require("ResolvableConnectionException can only be created with a connection result containing a resolution.", (connectionResult.b == 0 || connectionResult.c == null) ? false : true);
    this.connectionResult = connectionResult;
  }
}
